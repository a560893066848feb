/*
 * Stands in for the phone around AfterCallReciver in tests. It registers PhoneDataProvider for
 * both the contacts and call_log authorities, so contact and logged insert through the ordinary
 * content resolver. call sends phone-state broadcasts one by one and returns the activity the
 * receiver started. setUp must run before each test: it grants permissions and the overlay and
 * clears the receiver's static fields. prefs reads the preferences through
 * AfterCallActivity.appHelper.
 */
package jc.aftercall;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import phone.PhoneDataProvider;

/** The phone around the app in tests: its contacts, its call log and its phone-state broadcasts. */
public class Calls {
    public static final String NUMBER = "+15550100";

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return AfterCallActivity.appHelper.prefs;
    }

    /** Registers the providers, grants the permissions and the overlay, and starts with no call. */
    public static void setUp() {
        // The same provider class serves both authorities, so contacts and call-log rows live in
        // one fake store.
        Robolectric.setupContentProvider(PhoneDataProvider.class, "com.android.contacts");
        Robolectric.setupContentProvider(PhoneDataProvider.class, "call_log");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        // These receiver fields are static and would carry one test's call into the next without
        // this reset.
        AfterCallReciver.callState = 0;
        AfterCallReciver.incoming = false;
        AfterCallReciver.contactInfo = null;
        AfterCallReciver.contactPhones = null;
        AfterCallReciver.callLogStats = null;
    }

    public static void contact(long id, String name, String number, int type, String email) {
        ContentValues phone = new ContentValues();
        phone.put(Phone.CONTACT_ID, id);
        phone.put(Phone.DISPLAY_NAME, name);
        phone.put(Phone.NUMBER, number);
        // Each contact id gets its own lookup key, so rows that share an id belong to one contact.
        phone.put(Phone.LOOKUP_KEY, "0r" + id);
        phone.put(Phone.TYPE, type);
        app().getContentResolver().insert(Phone.CONTENT_URI, phone);
        // With a null email no Email row is written, and the contact has no addresses.
        if (email == null) return;
        ContentValues mail = new ContentValues();
        mail.put(Email.CONTACT_ID, id);
        mail.put(Email.ADDRESS, email);
        app().getContentResolver().insert(Email.CONTENT_URI, mail);
    }

    public static void logged(String number, int type, long seconds) {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, number);
        call.put(CallLog.Calls.TYPE, type);
        call.put(CallLog.Calls.DURATION, seconds);
        app().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
    }

    /** Sends the phone-state broadcasts in order and returns the activity started, if any. */
    public static Intent call(String number, String... states) {
        for (String state : states) {
            Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            intent.putExtra(TelephonyManager.EXTRA_STATE, state);
            intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
            app().sendBroadcast(intent);
            // Idling after each broadcast lets the receiver finish one state before the next
            // arrives. The order of states is what decides the call type.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This consumes the recorded start and returns null when the receiver launched nothing.
        return shadowOf(app()).getNextStartedActivity();
    }

    public static final String RINGING = TelephonyManager.EXTRA_STATE_RINGING;
    public static final String OFFHOOK = TelephonyManager.EXTRA_STATE_OFFHOOK;
    public static final String IDLE = TelephonyManager.EXTRA_STATE_IDLE;
}
