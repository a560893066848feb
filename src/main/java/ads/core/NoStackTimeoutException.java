/*
 * Timeout exception that skips stack capture: fillInStackTrace sets an empty trace and returns
 * itself, so creating one stays cheap.
 */
package ads.core;

import java.util.concurrent.TimeoutException;

public final class NoStackTimeoutException extends TimeoutException {
    public NoStackTimeoutException(String exception) {
        super(exception);
    }
    @Override
    public final synchronized Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
