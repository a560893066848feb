package app.dialog;

import org.json.JSONArray;

/**
 * This is implemented by callers of AppSettingsTask and NoInternetDialog.
 */
public interface SettingsCallback {

    /**
     * settings is null when nothing could be fetched.
     */
    void onSettingsLoaded(JSONArray settings);

    void onDialogClosed(String tag); //call back in case dialog get close
}
