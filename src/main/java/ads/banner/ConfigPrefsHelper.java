package ads.banner;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies one string setting of the server's reply into the preferences being edited.
 */
public class ConfigPrefsHelper {

    // A key missing from the reply throws, like the direct getters in parseSettings.
    public static void putSetting(Context context, int prefKeyId, JSONObject json, SharedPreferences.Editor editor, String jsonKey) throws JSONException {
        // prefKeyId is a string resource whose text is the preference key. The value is only
        // staged in the editor until the caller commits it.
        editor.putString(context.getString(prefKeyId), json.getString(jsonKey));
    }
}
