package ads.banner;

import app.tools.AppManager;

/**
 * Sends a screen's step as an analytics event: the message is the given text followed by the step.
 */
public class AdLogger {

    /**
     * The step is appended to the caller's builder itself, and only when helper is not null.
     */
    public static void log(StringBuilder message, int step, AppManager helper, String category, String source) {
        if (helper != null) helper.sendAnalytics(category, source, message.append(step).toString());
    }
}
