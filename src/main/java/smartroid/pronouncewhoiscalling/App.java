package smartroid.pronouncewhoiscalling;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import app.ads.AdConfigLoader;
import app.settings.AppConfig;
import jc.aftercall.AfterCallActivity;

/**
 * The application: builds the app's one settings and ads manager on start.
 */
public class App extends Application {

    /**
     * Set once in onCreate, before any activity, service or receiver of the app runs; these fields
     * are read there.
     */
    public static AdConfigLoader appManager;
    /** The manager's preferences file and editor, read and written by the settings screens. */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();
        // tracks the start, counts it as a use and fetches the settings when the stored ones have
        // expired
        appManager = new AdConfigLoader(this, new AppConfig(this), true, true, true);
        // the after-call receiver and screens share the same manager
        AfterCallActivity.appHelper = appManager;
        // Taken from the manager after it is built, so the settings screens and it share one file
        // and editor.
        prefs = appManager.prefs;
        editor = appManager.editor;
    }

    /**
     * level becomes the log tag; the priority is always info. log("INFO", "SpeachService",
     * "shake") logs "SpeachService: shake".
     */
    public static void log(String level, String source, String message) {
        Log.i(level, source + ": " + message);
    }
}
