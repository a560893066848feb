package smartroid.pronouncewhoiscalling;

import android.app.Application;

import app.ads.AdConfigLoader;
import app.settings.AppConfig;
import jc.aftercall.AfterCallActivity;

/**
 * The application: builds the app's one settings and ads manager on start.
 */
public class App extends Application {

    public static AdConfigLoader appManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // tracks the start and fetches the settings when the stored ones have expired
        appManager = new AdConfigLoader(this, new AppConfig(this), true, true, false);
        // the after-call receiver and screens share the same manager
        AfterCallActivity.appHelper = appManager;
    }
}
