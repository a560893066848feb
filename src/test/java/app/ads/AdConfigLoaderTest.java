/*
 * Robolectric tests of the app's remote settings. AppManager.loadSettings posts the app's usage
 * figures to a local HTTPS SettingsServer and stores the JSON reply in SharedPreferences;
 * parseSettings keeps message fields only when their numbers are newer; and AppSettingsTask leaves
 * prefs unchanged when the reply is missing or cannot be parsed. Two shared helpers support them:
 * idleUntil pumps the main looper while background work finishes, and reply builds a complete
 * settings object.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import app.dialog.AppSettingsTask;
import app.dialog.SettingsCallback;
import app.tools.AppManager;
import settingsserver.SettingsServer;
import smartroid.pronouncewhoiscalling.App;

@RunWith(RobolectricTestRunner.class)
public class AdConfigLoaderTest {

    /** Runs the main looper until the condition holds (background tasks post their results). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times with a 25 ms sleep, about 10 seconds in all, and idles the looper
        // each round so results posted from a background thread get delivered.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One more idle and check after the loop, so a condition that became true during the last
        // sleep still passes, and a real timeout fails with a message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A settings reply as the server sends it: every key parseSettings requires. */
    public static JSONObject reply(int messageNo, int webMessageNo) throws Exception {
        JSONObject j = new JSONObject();
        // Each string key gets its own name plus "-value", so a test can tell which stored string
        // came from which key of the reply.
        for (String k : ("spStopAdsLink spRAllMaxRetry spRAllBalanceFactors spROutPriority spRStartPriority spRNavigationPriority"
                + " spRFunctionalPriority spREndPriority spRBanPriority spRToBePrepered spAdMobAppID spAdMobFullScreenAdId"
                + " spAdMobBannerAdId spStartAppDeveloperId spStartAppAppID spStartAppConsentedCountries spFacebookFullScreenAdId"
                + " spFacebookBannerAdId spIronSourceAppID spIronSourceFullScreenAdId spIronSourceBannerAdId spAppLovinFullScreenAdId"
                + " spAppLovinBannerAdId spApplink spTrackingCategories spFacebookAnalyticsCategories spFacebookAppID spOtherAppsUrl"
                + " spMessageTitle spMessageString spWebMessageURL spWebMessageOkURL spWebMessageTitle spWebMessageString").split(" "))
            j.put(k, k + "-value");
        for (String k : ("spShowStopAds spShowAdmobAds spShowStartAppAds spShowStartAppReturnAd spShowStartAppSplash spShowFacebookAds"
                + " spShowIronSourceAds spShowAppLovinAds spSendFacebookAnalytics spTrackByFacseookAnalytics spShowOtherApps").split(" "))
            j.put(k, false);
        // The numeric fields have fixed values, while the two message numbers come from the
        // parameters, so each test controls which message counts as newer.
        j.put("sprAllFrequs", "1-2-3-4-5-0-0-1").put("spStartFreeLimit", 2).put("spPhpExpiryDuration", 30)
                .put("spUsesBeforeRate", 4).put("spMessageNo", messageNo).put("spMessageType", 2)
                .put("spWebMessageNumber", webMessageNo).put("spWebMessageType", 1).put("spWebMessageButtons", 3);
        return j;
    }

    @Test
    public void loadSettingsPostsTheAppsFiguresAndStoresTheServersReply() throws Exception {
        SharedPreferences prefs = App.appManager.prefs;
        prefs.edit().putInt("spMessageNo", 1).putInt("spUseCount", 7).commit();
        // The server answers with a one-element JSON array that holds the reply.
        SettingsServer server = new SettingsServer(new JSONArray().put(reply(2, 3)).toString());
        SSLSocketFactory before = HttpsURLConnection.getDefaultSSLSocketFactory();
        // The default SSL socket factory is swapped for one built from the server's SSL context,
        // and the finally block puts the old one back so later tests use the normal factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext.getSocketFactory());
        try {
            prefs.edit().putString("spPhpURL", server.url()).commit();
            // With false the load is not forced; it returns true because no last update time is
            // stored yet, and the request then runs in the background.
            assertTrue(App.appManager.loadSettings(null, null, false));
            // The stored update time becoming nonzero shows that the reply was parsed and saved.
            idleUntil(() -> prefs.getLong("spPhpLastUpdate", 0) != 0);
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(before);
            server.stop();
        }
        // The request body carries the ad counters, the use count, the current message number and
        // an instance id.
        assertTrue(server.lastRequest.contains("sprCounts=0-0-0-0-0-0"));
        assertTrue(server.lastRequest.contains("spUseCount=7"));
        assertTrue(server.lastRequest.contains("spMessageNo=1"));
        assertTrue(server.lastRequest.contains("appInstanceID="));
        assertEquals("1-2-3-4-5-0-0-1", prefs.getString("sprAllFrequs", null));
        assertEquals(30, prefs.getInt("spPhpExpiryDuration", 0));
        assertEquals("spMessageTitle-value", prefs.getString("spMessageTitle", null));
        // The reply's message number 2 is newer than the stored 1, so the message fields were
        // stored.
        assertEquals(2, prefs.getInt("spMessageNo", 0));
        assertEquals(2, prefs.getInt("spMessageType", 0));
        assertEquals("spWebMessageURL-value", prefs.getString("spWebMessageURL", null));
        assertEquals(3, prefs.getInt("spWebMessageNumber", 0));
    }

    @Test
    public void settingsAreFetchedOnlyWhenExpiredOrForced() {
        SharedPreferences prefs = App.appManager.prefs;
        long now = System.currentTimeMillis();
        // Expiry is counted in minutes. At 59 minutes into a 60-minute expiry the settings are
        // still fresh, so only a forced load fetches; at 61 minutes an unforced load fetches too.
        prefs.edit().putInt("spPhpExpiryDuration", 60).putLong("spPhpLastUpdate", now - 59 * 60000).commit();
        assertFalse(App.appManager.loadSettings(null, null, false));
        assertTrue(App.appManager.loadSettings(null, null, true));
        prefs.edit().putLong("spPhpLastUpdate", now - 61 * 60000).commit();
        assertTrue(App.appManager.loadSettings(null, null, false));
    }

    @Test
    public void onlyNewerMessagesAreStored() throws Exception {
        SharedPreferences prefs = App.appManager.prefs;
        prefs.edit().putInt("spMessageNo", 5).putInt("spWebMessageNumber", 5).commit();
        // Message number 5 equals the stored 5, so its title is not stored, while web message 6 is
        // newer than the stored 5 and is stored. An equal number does not count as newer.
        App.appManager.parseSettings(reply(5, 6));
        assertNull(prefs.getString("spMessageTitle", null));
        assertEquals(5, prefs.getInt("spMessageNo", 0));
        assertEquals(6, prefs.getInt("spWebMessageNumber", 0));
        assertEquals("spWebMessageTitle-value", prefs.getString("spWebMessageTitle", null));
        // Raising the message number to 6 makes it newer, so its fields are stored now.
        App.appManager.parseSettings(reply(6, 6));
        assertEquals(6, prefs.getInt("spMessageNo", 0));
        assertEquals("spMessageTitle-value", prefs.getString("spMessageTitle", null));
    }

    @Test
    public void noReplyFailureOrUnparsableReplyKeepStoredSettings() throws Exception {
        SharedPreferences prefs = App.appManager.prefs;
        prefs.edit().putString("sprAllFrequs", "kept").commit();
        List<JSONArray> loaded = new ArrayList<>();
        AppSettingsTask task = new AppSettingsTask(App.appManager, null, new SettingsCallback() {
            public void onSettingsLoaded(JSONArray settings) {
                loaded.add(settings);
            }

            public void onDialogClosed(String tag) {
            }
        });
        // Three bad replies follow: the text "no", the result of posting to a closed local port,
        // and an HTML page. Each still reaches the callback, the first one with null, while the
        // stored frequencies and the last update time stay unchanged.
        task.onPostExecute("no");
        task.onPostExecute(AppManager.post(App.appManager, "https://localhost:1/settings", null, null));
        task.onPostExecute("<html>server error</html>");
        assertEquals(3, loaded.size());
        assertNull(loaded.get(0));
        assertEquals("kept", prefs.getString("sprAllFrequs", null));
        assertEquals(0, prefs.getLong("spPhpLastUpdate", 0));
    }
}
