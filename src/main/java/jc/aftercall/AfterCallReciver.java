/*
 * Tracks phone calls through RINGING, OFFHOOK and IDLE broadcasts. Static fields carry state
 * between broadcasts. Before tracking, it checks two message-type preferences, three runtime
 * permissions and, on API 28 and later, the overlay permission. When a permission is missing it
 * posts a notification that opens OnUpdateActivity and stops. On IDLE it classifies the call and,
 * if the preferences allow it, starts AfterCallActivity with the call times, contact lookups and
 * log stats as extras. Every path reads AfterCallActivity.appHelper, so that helper must already
 * be set.
 */
package jc.aftercall;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.tools.AppManager;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.core.content.ContextCompat;

import smartroid.pronouncewhoiscalling.R;

import ui.ContactLookup;

public class AfterCallReciver extends BroadcastReceiver {
    /**
     * 0 means no call is being tracked, 1 means RINGING was seen, and 2 means OFFHOOK was seen. It
     * is reset to 0 on every IDLE with a number.
     */
    public static byte callState = 0;
    /**
     * startTime and endTime are whole seconds since the epoch, taken at OFFHOOK and IDLE.
     */
    public static long startTime = 0l;
    public static long endTime = 0l;
    public static boolean showAnalytics = true;
    /**
     * Set to true only when OFFHOOK follows RINGING, which marks an answered incoming call.
     */
    public static boolean incoming = false;
    /**
     * These three hold lookups from an earlier state of the same call and are cleared once the
     * after-call screen is launched; the contact ones are also cleared when a call ends without it.
     */
    public static ArrayList<String> contactPhones;
    public static HashMap<String, String> contactInfo;
    public static HashMap<String, Long> callLogStats;

    public int callType;
    public Context context;
    public String phoneNumber = "";
    public ContactLookup contactLookup;

    /**
     * Each lookup that is still null adds a matching err_ flag, and the null value is still put as
     * an extra. The statics are reset only after the extras are added. The intent keeps its own
     * references to the maps and list, so clearing the fields does not empty it. NEW_TASK is
     * needed to start an activity from a receiver context. CLEAR_TASK starts the screen in a fresh
     * task.
     */
    public void launchAfterCall(Context context, String phone) {
        Intent launchIntent = new Intent(context, AfterCallActivity.class);
        launchIntent.putExtra("Number", phone);
        launchIntent.putExtra("type", callType);
        launchIntent.putExtra("starttime", startTime);
        launchIntent.putExtra("endtime", endTime);
        if (contactInfo==null)
            launchIntent.putExtra("err_conID", true);
        if (callLogStats==null)
            launchIntent.putExtra("err_log", true);
        if (contactPhones==null)
            launchIntent.putExtra("err_details", true);


        launchIntent.putExtra("showAnalytics", showAnalytics);
        launchIntent.putExtra("contactID", contactInfo);
        launchIntent.putExtra("contactLog", callLogStats);
        launchIntent.putExtra("contactDetails", contactPhones);
        startTime = 0l;
        endTime = 0l;
        contactInfo=null;
        callLogStats=null;
        contactPhones = null;
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(launchIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context=context;

        // "SACS" controls whether any after-call screen may be shown. It defaults to true.
        boolean showAfterCallScreen = AfterCallActivity.appHelper.prefs.getBoolean("SACS", true);

        int messageType=  AfterCallActivity.appHelper.prefs.getInt(context.getString(R.string.spMessageType),-1);
        int webMessageType= AfterCallActivity.appHelper.prefs.getInt(context.getString(R.string.spWebMessageType),-1);
        // If either message-type preference equals 3, the broadcast is ignored entirely and no
        // state changes.
        if (messageType == 3 || webMessageType ==3)
            return;
        /////Checking Permissions ///////////////////////////////////
        ArrayList<String> permissionNeeded = new ArrayList<>( );
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.READ_CONTACTS);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.READ_CALL_LOG);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.READ_PHONE_STATE);

        // If any one of the three permissions is missing, the user is pointed at the setup screen
        // and call tracking is skipped.
        if (!permissionNeeded.isEmpty())
        {
            Intent launchIntent = new Intent(context, OnUpdateActivity.class);
            AppManager.showNotification(context, launchIntent, context.getString(R.string.notificationChannelId), context.getString(R.string.notificationChannelDescription), R.drawable.ic_warning, context.getString(R.string.notificationTitle), context.getString(R.string.notificationText));
            AfterCallActivity.appHelper.sendAnalytics("use", "AfterCallReceiver", "Notification Requested 1");
            return;
        }
        /////Checking Permissions ///////////////////////////////////


        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            if ( showAfterCallScreen && !Settings.canDrawOverlays(context)) {
                Intent launchIntent = new Intent(context, OnUpdateActivity.class);
                AppManager.showNotification(context, launchIntent, context.getString(R.string.notificationChannelId), context.getString(R.string.notificationChannelDescription), R.drawable.ic_warning, context.getString(R.string.notificationTitle), context.getString(R.string.notificationText));
                AfterCallActivity.appHelper.sendAnalytics("use", "AfterCallReciver", "Notification Requested 3");
                return;
            }
        }

        boolean enableAfterCall = AfterCallActivity.appHelper.prefs.getBoolean("EAC", true);
        boolean enableOutAfterCall = AfterCallActivity.appHelper.prefs.getBoolean("EAOC", true);
        showAnalytics = AfterCallActivity.appHelper.prefs.getBoolean("showAnalytics", true);

        Bundle extras = intent.getExtras();
        if (extras != null) {
            phoneNumber= extras.getString("incoming_number");
            contactLookup = new ContactLookup(phoneNumber, context);
            // A null or empty number skips all tracking, so callState stays as it was.
            if (phoneNumber != null && phoneNumber.length()>0) {
                    String state = extras.getString(TelephonyManager.EXTRA_STATE);
                // Lookups run on the first non-IDLE broadcast of a call. The contactInfo null
                // check stops later broadcasts for the same call from repeating them.
                if (!state.equals(TelephonyManager.EXTRA_STATE_IDLE) && (enableAfterCall || enableOutAfterCall) && contactInfo==null)
                {
                    contactInfo= contactLookup.getContactInfo(phoneNumber);
                    contactPhones = contactLookup.getContactDetails();
                }
                if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    callState = 1;
                } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    // Incoming call: RINGING sets callState to 1, then OFFHOOK finds 1 and sets
                    // incoming to true. Outgoing call: OFFHOOK arrives with callState at 0, so
                    // incoming is false.
                    if (callState == 1) {
                        incoming = true;
                    }
                    else
                        incoming = false;
                    callState = 2;
                    startTime = System.currentTimeMillis() / 1000;
                } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    endTime = System.currentTimeMillis() / 1000;
                    // Call-log stats are read only at IDLE, so they include the call that just
                    // ended if the log already has it.
                    callLogStats = contactLookup.getContactCallLogStats();

                    // For a missed call, callState is still 1, giving type 3. For an answered
                    // incoming call, incoming is true, giving type 1. Any other call is outgoing,
                    // giving type 2.
                    if (callState == 1 || incoming) {
                        callType = incoming ? 1 : 3;

                        // The analytics label names the first disabled flag in this order.
                        // Launching for types 1 and 3 depends only on SACS and EAC, so a disabled
                        // EAOC logs "OutCall Disabled" while the screen still opens.
                        if (!showAfterCallScreen) {
                            AfterCallActivity.appHelper.sendAnalytics("use", "AfterCallReciver", "N Sh Screen Disabled");
                        } else if (!enableAfterCall) {
                            AfterCallActivity.appHelper.sendAnalytics("use", "AfterCallReciver", "N Sh InCall Disabled");
                        } else if (!enableOutAfterCall) {
                            AfterCallActivity.appHelper.sendAnalytics("use", "AfterCallReciver", "N Sh OutCall Disabled");
                        } else {
                            AfterCallActivity.appHelper.sendAnalytics("use", "AfterCallReciver", "After call requested");
                        }
                        if (showAfterCallScreen && enableAfterCall) {
                            launchAfterCall(context, phoneNumber);
                        }
                    } else if (showAfterCallScreen && enableOutAfterCall) {
                        callType = 2;
                        launchAfterCall(context, phoneNumber);
                    }
                    // This resets the per-call state so the next call starts clean. callLogStats
                    // is cleared only by launchAfterCall.
                    callState = 0;
                    incoming = false;
                    contactInfo = null;
                    contactPhones = null;
                }
            }

        }
        else
        {
            // A broadcast with no extras at all only produces an analytics event.
            AfterCallActivity.appHelper.sendAnalytics("use", "AfterCallReciver", "phoneNumber-null");
        }

    }

}
