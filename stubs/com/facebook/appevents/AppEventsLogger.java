// Stand-in for the Facebook SDK's app events: keeps the logged event names and the activated app id.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    public static final List<String> events = new ArrayList<>();
    public static String activatedAppId;

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Application application, String applicationId) {
        activatedAppId = applicationId;
    }

    /**
     * Keeps only the name; the value and parameters are dropped.
     */
    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        events.add(eventName);
    }
}
