package app.dialog;

/**
 * Text shared by the app's dialogs, set by AppConfig.
 */
public class DialogConfig {
    /**
     * Shared by every dialog; it stays empty until AppConfig sets it.
     */
    public static String dialogText = "";
}
