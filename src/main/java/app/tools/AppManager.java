/*
 * Keeps an app-wide helper around a context, its shared preferences and an AdConfig: the
 * constructor publishes itself as the static instance, applies the saved interface language, can
 * start Facebook tracking and counts one more use. Outgoing requests are built by addAppInfo,
 * which adds usage counters and device and app details, then URL-encoded by toQueryString and sent
 * as a form POST by post. Pending text and web messages stored in preferences are shown by
 * showPendingMessage through dialogs, and TransparentActivity is launched to host them when no
 * usable activity exists. ensureConnection gates web content behind a no-internet dialog or toast,
 * and showNotification posts a standalone notification.
 */
package app.tools;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import app.dialog.UrlClickListener;
import app.dialog.ExitCancelListener;
import app.dialog.NoInternetDialog;
import app.dialog.SettingsCallback;
import app.dialog.RateDialog;
import app.dialog.WebDialog;
import ads.banner.AdConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import smartroid.pronouncewhoiscalling.R;



/**
 * Fields are public and shared by every caller; the static instance is how TransparentActivity
 * reaches back into the manager, so the most recently constructed manager is the one it uses.
 */
@SuppressWarnings({"TryWithIdenticalCatches", "unused"})
public class AppManager {

    /* ********************* Members ********************* */
    public static AppManager instance = null;

    /* ***** Context ***** */
    public Context context = null;
    // Set only when the constructing context is a FragmentActivity; showPendingMessage,
    // ensureConnection and showRateDialog fall back to it when the activity they are given is null
    // or finishing.
    public FragmentActivity activity = null;

    /* ***** Shared Preferences ***** */
    public SharedPreferences prefs = null;
    // One editor is reused for every write, and each write calls commit, which saves synchronously
    // before returning.
    public SharedPreferences.Editor editor = null;

    /* ***** Settings ***** */
    public AdConfig settings = null;

    /* ***** Tools ***** */
    public AppEventsLogger analytics = null;

    /* ********************* Methods ********************* */
    /* ***** Constructors ***** */
    public AppManager(Context context, AdConfig settings, boolean initTrackAll, boolean useAppSettings, boolean incrementUseCount) {

        // Assigned before any other step, so TransparentActivity can find this manager as soon as
        // construction starts.
        instance = this;

        /* ***** init vairiables ***** */
        this.context = context;
        this.settings = settings;

        /* ***** init Shared Preferences ***** */
        if (prefs == null) prefs = context.getSharedPreferences(AdConfig.PREFS_NAME, Context.MODE_PRIVATE);
        // Preferences must exist before the steps below, because applyLanguage, initTracking and
        // incrementUseCount all read them.
        if (editor == null) editor = prefs.edit();

        // Initialize languages
        applyLanguage();

        /* ***** init FacebookAnalytics ***** */
        if (initTrackAll) initTracking("TrackAll");

        /* ***** get App Settings ***** */
        if (useAppSettings) loadSettings(null, null, false);

        /* ***** cast to Activity ***** */
        try {
            // A context that is not a FragmentActivity, such as an Application, throws
            // ClassCastException here; it is swallowed and activity stays null.
            this.activity = (FragmentActivity) context;
        } catch (Exception e) {
        }

        /* ***** Increment Use ***** */
        if (incrementUseCount) incrementUseCount(1);
    }

    /* ***** Send Analytics Events ***** */
    public void sendAnalytics(String category, String source, String action) {

        // return if can no send Analytics
        if (!prefs.getBoolean(context.getString(R.string.spSendAnalytics), true)) return;

        // avoid null error:  source, action
        if (source == null) source = "null actionSource";
        // Placeholders keep the length check and Bundle calls below from meeting null.
        if (action == null) action = "null action";

        // Events go to Facebook only when the stored flag (defaulting to settings) is on and the
        // category appears in the dash-separated list; with a list of "ex-JCTMessage", category
        // "ex" is sent and "JCTCountry" is not.
        boolean sendFacebookAnalytics = prefs.getBoolean(context.getString(R.string.spSendFacebookAnalytics), settings.defaultFacebookAnalytics)
                && Arrays.asList(prefs.getString(context.getString(R.string.spFacebookAnalyticsCategories),
                settings.facebookAnalyticsCategories).split("-")).contains(category);
        if (sendFacebookAnalytics) {
            // The SDK is initialized lazily on the first event that needs it; if initialization
            // throws, the failure is reported as an "ex" event and this event is dropped.
            if (!FacebookSdk.isInitialized()) {
                try {
                    FacebookSdk.sdkInitialize(context);
                } catch (Exception e) {
                    sendAnalytics("ex", "JCTools", "Facebook Initializ Exception" + e.toString());
                    return;
                }
            }
            // The logger is created once and reused for later events.
            if (analytics == null) analytics = AppEventsLogger.newLogger(context);
            Bundle params = new Bundle();
            params.putString("Category", settings.category);
            params.putString("Action Sorce", source);
            // The action text is used as the event name and is cut to its first 38 characters, so
            // a 50-character action keeps characters 0 to 37.
            if (action.length() > 38) action = action.substring(0, 38);
            analytics.logEvent(action, 1, params);
        }
    }

    /* ***** Apply Language ******* */
    public void applyLanguage() {

        // The value "no" means no language has been chosen, and the system locale is left
        // unchanged.
        String language = prefs.getString(context.getString(R.string.spInterfaceLangauge), "no");
        if (!language.equals("no")) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            // Both the setLocale call and the locale field are set so the locale is recorded
            // either way; the context returned by createConfigurationContext is not kept, so the
            // updateConfiguration call is what changes this context's resources.
            configuration.setLocale(locale);
            configuration.locale = locale;
            context.createConfigurationContext(configuration);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /* ***** Load Settings ****** */
    public boolean loadSettings(ContentValues moreSettings, SettingsCallback callback, boolean keepAdShown) {
        throw new NullPointerException();
    }

    /* ***** Post Data To Server ***** */
    public static String post(AppManager appManager, String serverURL, ContentValues specialSettings, SettingsCallback callback) {

        // "no" is what callers get on any non-200 status or exception, so they have to compare the
        // result against it.
        String result = "no";
        HttpsURLConnection connection = null;

        try {
            Log.e("aaa", "load App Settings - start");
            URL url = new URL(serverURL);
            connection = (HttpsURLConnection) url.openConnection();

            // Timeouts are in milliseconds: 10 seconds to read and 15 seconds to connect.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            OutputStream outputStream = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            // The body is the caller's values plus the fields from addAppInfo, form-encoded as
            // key=value pairs joined by "&".
            writer.write(appManager.toQueryString(appManager.addAppInfo(specialSettings)));
            writer.flush();
            writer.close();
            outputStream.close();

            connection.connect();
            // Only a 200 response has its body read; every other status is logged and leaves the
            // result as "no".
            int status = connection.getResponseCode();
            switch (status) {
                case 200:
                    InputStream inputStream;
                    inputStream = connection.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    StringBuilder stringBuilder = new StringBuilder();
                    String line;
                    while ((line = bufferedReader.readLine()) != null) stringBuilder.append(line + '\n');
                    bufferedReader.close();
                    result = stringBuilder.toString();
                    break;
                default:
                    Log.e("aaa", "PHP error- staus code = " + status);
            }

        } catch (Exception e) {
            Log.e("aaa", "jcTools" + '\n' + "loadGeneralAppSettings" + '\n' + "connection exception" + '\n' + e.toString());
        } finally {
            // Runs on both success and failure, so the connection is released either way.
            if (connection != null)
                connection.disconnect();
        }
        return result;
    }

    /* ***** Add App Information to Query String ***** */
    public final ContentValues addAppInfo(ContentValues query) {
        // A null argument is allowed and yields a new ContentValues; a non-null one is filled in
        // place and returned.
        if (query == null) query = new ContentValues();
        // Numbers are stored as strings because toQueryString casts every value to String.
        query.put(context.getString(R.string.spUseCount), "" + prefs.getInt(context.getString(R.string.spUseCount), 0));
        query.put(context.getString(R.string.spUseHour), "" + prefs.getFloat(context.getString(R.string.spUseHour), 0));
        query.put(context.getString(R.string.spMessageNo), "" + prefs.getInt(context.getString(R.string.spMessageNo), 0));
        query.put(context.getString(R.string.spWebMessageNumber), "" + prefs.getInt(context.getString(R.string.spWebMessageNumber), 0));
        query.put("database_password", "DATABASE_PASSWORD_PLACEHOLDER");

        // XXX Add Version Code and Store
        try {
            // Adds the version code and the installing store's package name; an unknown installer
            // is sent as "no", and a lookup failure sends "0" and "no".
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            query.put("verssionCode", "" + packageInfo.versionCode);
            String installer = context.getPackageManager().getInstallerPackageName(packageInfo.packageName);
            if (installer == null) installer = "no";
            query.put("store", installer);
        } catch (PackageManager.NameNotFoundException e) {
            query.put("verssionCode", "0");
            query.put("store", "no");
        }


        // XXX Add Langauge
        try {
            // Sends the three-letter ISO language of the current configuration, for example "eng";
            // if that lookup throws, the two-letter default language is sent instead.
            query.put("language", context.getResources().getConfiguration().locale.getISO3Language());
        } catch (Exception e) {
            query.put("language", Locale.getDefault().getLanguage());
        }

        // XXX Add Network Data
        try {
            // Besides adding the network country to the query, it is saved to preferences and
            // reported as a "JCTCountry" analytics event on each call.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                query.put("country", telephonyManager.getNetworkCountryIso());
                editor.putString(context.getString(R.string.spCountry), telephonyManager.getNetworkCountryIso()).commit();
                sendAnalytics("JCTCountry", "country", telephonyManager.getNetworkCountryIso());
            } else query.put("country", "no");
        } catch (Exception e) {
            query.put("country", "no");
        }

        // XXX Add On New Install
        String appInstanceID = prefs.getString(context.getString(R.string.spAppInstanceID), "no");
        // The first call generates and saves a random instance ID; only on that call are
        // manufacturer, brand and model added, and later calls send just the saved ID.
        if (appInstanceID.equals("no")) {
            appInstanceID = UUID.randomUUID().toString();
            editor.putString(context.getString(R.string.spAppInstanceID), appInstanceID).commit();
            query.put("manufactur", Build.MANUFACTURER);
            query.put("brand", Build.BRAND);
            query.put("model", Build.MODEL);
        }
        query.put("appInstanceID", appInstanceID);

        // XXX return
        return query;
    }

    /* ***** Convert ContentValues to Query String ***** */
    public final String toQueryString(ContentValues query) {
        // Keys and values are URL-encoded as UTF-8 and joined with "&", so an entry a="x y"
        // becomes "a=x+y"; pairs come out in the set's iteration order.
        StringBuilder result = new StringBuilder();
        Set<Map.Entry<String, Object>> rowSet = query.valueSet();
        Iterator<Map.Entry<String, Object>> iterator = rowSet.iterator();
        Map.Entry<String, Object> row = null;
        String key = null;
        String value = null;
        while (iterator.hasNext()) {
            row = iterator.next();
            key = row.getKey().toString();
            // Every value must be a String; any other type makes this cast throw
            // ClassCastException.
            value = (String) row.getValue();
            try {
                result.append(URLEncoder.encode(key, "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(value, "UTF-8"));
                // "&" is added only when another entry follows, so the result has no trailing
                // separator.
                if (iterator.hasNext()) result.append("&");
            } catch (UnsupportedEncodingException e) {
            }
        }
        return result.toString();
    }

    /* ***** On Load App Settings Finished ***** */
    public void parseSettings(JSONObject json) throws JSONException {
        throw new NullPointerException();
    }

    /* ***** Track ***** */
    public void initTracking(String category) {
        // Tracking categories come from a dash-separated preference string, defaulting to
        // settings.trackingCategories.
        List<String> trackCategories = Arrays.asList(
                prefs.getString(context.getString(R.string.spTrackingCategories),
                        settings.trackingCategories)
                        .split("-"));
        // "TrackAll" passes regardless of the list; any other category must appear in it.
        if (!category.equals("TrackAll") && !trackCategories.contains(category)) return;

        if (prefs.getBoolean(context.getString(R.string.spTrackByFacseookAnalytics), settings.trackByFacebookAnalytics)) {
            if (!FacebookSdk.isInitialized()) {
                try {
                    FacebookSdk.sdkInitialize(context);
                } catch (Exception e) {
                    sendAnalytics("ex", "JCTools", "Facebook Initializ Exception" + e.toString());
                    return;
                }
            }
            // The Facebook app ID comes from preferences, falling back to settings; the cast
            // requires the application context to be an Application.
            AppEventsLogger.activateApp((Application) context.getApplicationContext(),
                    prefs.getString(context.getString(R.string.spFacebookAppID), settings.facebookAppId));
        }
    }

    /* ***** Increment And Return Use Count ***** */
    public int incrementUseCount(int increment) {
        // Adds increment to the saved use count and returns the new total.
        int useCount = prefs.getInt(context.getString(R.string.spUseCount), 0);
        useCount += increment;
        editor.putInt(context.getString(R.string.spUseCount), useCount).commit();
        Calendar calendar = Calendar.getInstance();
        // Installation time is written only once, on the first call that finds the stored value
        // still 0.
        if (prefs.getLong(context.getString(R.string.spInstallationTime), 0) == 0)
            editor.putLong(context.getString(R.string.spInstallationTime), calendar.getTimeInMillis()).commit();
        int hourNow = calendar.get(Calendar.HOUR_OF_DAY);
        float hourAverage = prefs.getFloat(context.getString(R.string.spUseHour), hourNow);
        // Keeps a running mean of the hour of use: a mean of 10.0 over 3 uses followed by a 4th
        // use at hour 14 gives (10 × 3 + 14) / 4 = 11.0; on the first use the default equals the
        // current hour, so that hour is stored as-is.
        if (hourAverage != hourNow) hourAverage = (hourAverage * (useCount - 1) + hourNow) / (useCount);
        editor.putFloat(context.getString(R.string.spUseHour), hourAverage).commit();
        return useCount;
    }

    /* ***** Show Messages ***** */
    public void showMessage(FragmentActivity activity) {
        throw new NullPointerException();
    }

    /* ***** Show Prending Messages ***** */
    public boolean showPendingMessage(FragmentActivity activity, boolean createTransparentAvtivity) {

        // return if no pending messages
        int messageType = prefs.getInt(context.getString(R.string.spMessageType), -1);
        // A type of -1 means nothing is pending. Type 1 is shown once and then cleared, type 2 is
        // shown each time, and type 3 is shown with closeParentActivty set to true.
        int webMessageType = prefs.getInt(context.getString(R.string.spWebMessageType), -1);
        // A type of 0 is not negative, so it passes this check, but neither branch below shows
        // anything for it.
        if (messageType < 0 && webMessageType < 0) return false;

        // init activity
        if (activity == null || activity.isFinishing()) {
            // A null or finishing activity is replaced by the stored one when that one is usable.
            if (this.activity != null && !this.activity.isFinishing()) activity = this.activity;
        }
        boolean activityOK = (activity != null) && !activity.isFinishing();

        // show messages if activity is not null and not finishing
        if (activityOK) {
            // show message
            if (messageType > 0) {
                switch (messageType) {
                    case 1:
                        // closeParentActivty is true only while TransparentActivity is showing, so
                        // the transparent host is tied to this dialog.
                        showDialog(activity, prefs.getString(context.getString(R.string.spMessageTitle), ""),
                                prefs.getString(context.getString(R.string.spMessageString), ""), TransparentActivity.visible);
                        editor.putInt(context.getString(R.string.spMessageType), -1).commit();
                        break;
                    case 2:
                        showDialog(activity, prefs.getString(context.getString(R.string.spMessageTitle), ""),
                                prefs.getString(context.getString(R.string.spMessageString), ""), TransparentActivity.visible);
                        break;
                    case 3:
                        showDialog(activity, prefs.getString(context.getString(R.string.spMessageTitle), ""),
                                prefs.getString(context.getString(R.string.spMessageString), ""), true);
                        break;
                }
            }
            // show web message
            if (webMessageType > 0) {
                // Only web type 3 asks ensureConnection for a toast and dialog when offline; types
                // 1 and 2 fall back quietly.
                boolean showDialogOnActivity = webMessageType == 3;
                // Without a connection, the web message's title and text are shown as a plain
                // dialog under the same type rules, and the method returns true.
                if (!ensureConnection(showDialogOnActivity, showDialogOnActivity, null, null, null)) {// no connection: show text message
                    switch (webMessageType) {
                        case 1:
                            showDialog(activity, prefs.getString(context.getString(R.string.spWebMessageTitle), ""),
                                    prefs.getString(context.getString(R.string.spWebMessageString), ""), TransparentActivity.visible);
                            editor.putInt(context.getString(R.string.spWebMessageType), -1).commit();
                            break;
                        case 2:
                            showDialog(activity, prefs.getString(context.getString(R.string.spWebMessageTitle), ""),
                                    prefs.getString(context.getString(R.string.spWebMessageString), ""), TransparentActivity.visible);
                            break;
                        case 3:
                            showDialog(activity, prefs.getString(context.getString(R.string.spWebMessageTitle), ""),
                                    prefs.getString(context.getString(R.string.spWebMessageString), ""), true);
                            break;
                    }
                    return true;
                } else {
                    sendAnalytics("JCTMessage", "Web Message Recived",
                            "Web Message Recived No. "
                                    + prefs.getInt(context.getString(R.string.spWebMessageType), -1));
                    // While TransparentActivity is showing, the web dialog is always given type 3.
                    int type = TransparentActivity.visible ? 3 : webMessageType;
                    FragmentManager fragmentManager = activity.getFragmentManager();
                    WebDialog dialog = new WebDialog(this,
                            prefs.getString(context.getString(R.string.spWebMessageURL), null),
                            prefs.getString(context.getString(R.string.spWebMessageTitle), null),
                            prefs.getString(context.getString(R.string.spWebMessageOkURL), null),
                            "Web Messamge Shown No." + prefs.getInt(context.getString(R.string.spWebMessageNumber), -1),
                            type,
                            prefs.getInt(context.getString(R.string.spWebMessageButtons), 1));
                    dialog.show(fragmentManager, "WebMessageDialogFragment");
                    // A type-1 web message is cleared after it has been shown once.
                    if (prefs.getInt(context.getString(R.string.spWebMessageType), 1) == 1)
                        editor.putInt(context.getString(R.string.spWebMessageType), -1).commit();
                }
            }
            return true;
            // no usable activity: open TransparentActivity if requested
        } else if (createTransparentAvtivity) {
            Intent dialogIntent = new Intent();
            dialogIntent.setClass(context, TransparentActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an activity.
            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(dialogIntent);
            return true;
        }
        return false;
    }

    /* ***** Show Text Dialog ***** */
    public void showDialog(FragmentActivity activity, String title, String text, boolean closeParentActivty) {

        String okBtnTitle = context.getString(R.string.ok);
        String cancelBtnTitle = context.getString(R.string.cancel);
        // A finishing activity cannot host a dialog, so this returns early; the check is repeated
        // just before show.
        if (activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(text);
        builder.setIcon(R.drawable.ic_warning);
        builder.setPositiveButton(okBtnTitle, new UrlClickListener(this, null, activity, closeParentActivty));
        // The dialog cannot be dismissed with back or an outside touch, so the positive button is
        // the usual way to close it.
        builder.setCancelable(false);
        builder.setOnCancelListener(new ExitCancelListener(this, null));
        if (!activity.isFinishing()) builder.show();
    }

    /* ***** Ensure Connection ***** */
    public boolean ensureConnection(boolean showToastMessage, boolean showDialog, FragmentActivity activity, String tag, SettingsCallback callback) {
        // A null or finishing activity is replaced by the stored one when that one is usable.
        if (activity == null || activity.isFinishing()) {
            if (this.activity != null && !this.activity.isFinishing()) activity = this.activity;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which is treated the
        // same as a network that is not connected.
        if (netInfo == null || !netInfo.isConnected()) {
            // XXX Show No Connectin Message
            String message = context.getString(R.string.noInternetConection);
            // The dialog is suppressed when one is already showing, when it was not requested or
            // when there is no usable activity; the toast is independent of these checks.
            if (NoInternetDialog.visible || !showDialog || activity == null || activity.isFinishing())
                showDialog = false;
            if (showDialog) {
                DialogFragment dialog = new NoInternetDialog(this, activity, callback);
                FragmentManager fragmentManager = activity.getFragmentManager();
                dialog.show(fragmentManager, tag);
            }
            if (showToastMessage) {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                toast.show();
            }
            return false; // return false if no connection
        } else return true; // return true if activity is connected
    }

    /* ***** Show Rate Dialog ***** */
    public void showRateDialog(FragmentActivity activity) {
        // Falls back to the stored activity, and returns without showing anything when neither
        // activity is usable.
        if (activity == null || activity.isFinishing()) {
            if (this.activity != null && !this.activity.isFinishing()) activity = this.activity;
            else return;
        }
        // When offline, only a toast appears and no rate dialog is shown.
        if (ensureConnection(true, false, null, null, null)) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            RateDialog dialog = new RateDialog(this, activity, settings);
            dialog.show(fragmentManager, "rate");
        }
    }

    /* ************************************************ class ************************************************ */

    public static void showNotification(Context context, Intent activityAfterClickIntent, String channelID,
                                        String channelDescription, int icon, String title, String body) {
        // XXX Init Notification
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelID);
        // The notification is dismissed when tapped and raised with high priority.
        mBuilder.setSmallIcon(icon);
        mBuilder.setAutoCancel(true);
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        activityAfterClickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes each call replace the extras of the
        // earlier pending intent; FLAG_IMMUTABLE is required when targeting recent Android
        // versions.
        mBuilder.setContentIntent(PendingIntent.getActivity(context, 0, activityAfterClickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // Set Title
        if (title != null) mBuilder.setContentTitle(title);

        // Set Body
        if (body != null) mBuilder.setContentText(body);

        // For Android Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's name is its ID; creating a channel that already exists does not change
            // its importance.
            NotificationChannel notificationChannel = new NotificationChannel(channelID, channelID, NotificationManager.IMPORTANCE_HIGH);
            if (channelDescription != null) notificationChannel.setDescription(channelDescription);
            else notificationChannel.setDescription(channelID);
            NotificationManager mNotificationManager = context.getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // Show Notification
        int mNotificationId = 1;
        // Every call posts with the fixed ID 1, so a new notification replaces the previous one.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Notification notification = mBuilder.build();
        // NotificationManagerCompat queues side-channel notifications itself.
        notificationManager.notify(mNotificationId, notification);
    }

    /* ************************************************ class ************************************************ */

}
