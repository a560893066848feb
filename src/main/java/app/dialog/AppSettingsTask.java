/*
 * Fetches settings from a server off the UI thread. doInBackground posts the given values to a URL
 * read from preferences and returns the reply string. onPostExecute then runs on the UI thread: it
 * parses the reply as a JSON array, hands the first object to the helper and reports the array to
 * the callback. On any failure it reports null instead.
 */
package app.dialog;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tools.AppManager;

import smartroid.pronouncewhoiscalling.R;

/**
 * Are use to fetch latest settings from server
 */
public class AppSettingsTask extends AsyncTask {

    /**
     * Form values passed to AppManager.post together with the URL and callback; they are set once
     * in the constructor.
     */
    public final ContentValues values;
    public final AppManager helper;
    public final SettingsCallback callback;

    public AppSettingsTask(AppManager helper, ContentValues values, SettingsCallback callback) {

        this.helper = helper;
        this.values = values;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // result stays null when the connection check fails or the request throws, and
        // onPostExecute reports that to the callback as null settings.
        String url, result = null;

        try {
            if (helper.ensureConnection(false, false, null, null, null)) {
                // A stored URL preference wins; the helper's settings.serverAddress is only the
                // default when none is saved.
                url = helper.prefs.getString(helper.context.getString(R.string.spPhpURL), helper.settings.serverAddress);
                result = AppManager.post(helper, url, values, this.callback);
            }
        } catch (Exception e) {
            helper.sendAnalytics("JCTGetData", "Getting Application Data", "Fialed 0- " + e.getMessage());
        }

        return result;
    }

    @Override
    public void onPostExecute(Object object) {
        String result = (String) object;
        JSONArray jArray;
        super.onPostExecute(result);
        try {
            // Null and the literal reply "no" both count as no settings; any other reply must
            // parse as a JSON array.
            if ((result != null) && !result.equals("no")) {
                jArray = new JSONArray(result);
                // Only the first element is applied; an empty array makes getJSONObject(0) throw
                // JSONException, which lands in the catch and reports null.
                helper.parseSettings(jArray.getJSONObject(0));
                if (callback != null)
                    callback.onSettingsLoaded(jArray);
                // The last-update time is saved only after parsing and the callback succeed, so a
                // failed fetch leaves the previous time in place.
                helper.editor.putLong(helper.context.getString(R.string.spPhpLastUpdate), System.currentTimeMillis()).commit();
                Log.e("aaa", "load App Settings - end");

            } else {
                Log.e("aaa", "result= no-" + result);
                if (callback != null) callback.onSettingsLoaded(null);
            }
        } catch (JSONException e) {
            // A reply that does not parse as a JSON array is logged and reported as no settings.
            Log.e("aaa", "JCTools\ngetAppSettingsFromPHP\n onPostExecute\n " + e.toString());
            if (callback != null) callback.onSettingsLoaded(null);
        }
    }


}
