/*
 * Pairs a required l2.a_2 result with an int error code; a null result throws.
 */
package app.pending;

import java.util.Objects;

public final class ConnectionResultHolder {
    public final l2.a_2 result;

    public final int errorCode;

    public ConnectionResultHolder(l2.a_2 result, int errorCode) {
        this.result = Objects.requireNonNull(result, "null reference");
        this.errorCode = errorCode;
    }
}
