/*
 * Drives AfterCallActivity under Robolectric with launch intents from the Calls helper. It checks
 * what the after-call screen shows, which intents its buttons start, and the per-number totals
 * written to call_log_table. row reads those totals straight from the database behind
 * CallStatsTable, so a test can see what a shown screen recorded. The settings tests go through
 * AfterCallSettingsFragment, whose switches read and write the shared prefs.
 */
package app.aftercall.ui;

import static jc.aftercall.Calls.IDLE;
import static jc.aftercall.Calls.NUMBER;
import static jc.aftercall.Calls.OFFHOOK;
import static jc.aftercall.Calls.RINGING;
import static jc.aftercall.Calls.app;
import static jc.aftercall.Calls.call;
import static jc.aftercall.Calls.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import jc.aftercall.AfterCallActivity;
import jc.aftercall.Calls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import smartroid.pronouncewhoiscalling.R;

@RunWith(RobolectricTestRunner.class)
public class AfterCallScreenTest {

    @Before
    public void setUp() {
        Calls.setUp();
        // With "wn" already true the what's-new notice is skipped, so screens open on the main
        // fragment; theFirstScreenIsTheWhatsNewNotice sets it back to false.
        prefs().edit().putBoolean("wn", true).commit();
    }

    static AfterCallActivity show(Intent launch) {
        // setup() runs create, start and resume, so the fragment's views exist when the builder
        // returns.
        return Robolectric.buildActivity(AfterCallActivity.class, launch).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        // A click can post work to the main looper, so the looper is idled before the test looks
        // at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** in_count, in_durtion, out_count, out_durtion, missed_count of the number's row. */
    static String row(String number) {
        // The number is bound as a query argument, and try-with-resources closes the cursor
        // whether or not a row is found.
        try (Cursor c = new CallStatsTable(app()).database.rawQuery("SELECT in_count, in_durtion, out_count,"
                + " out_durtion, missed_count FROM call_log_table WHERE phone_number = ?", new String[]{number})) {
            // null means no row was ever written for the number.
            if (!c.moveToFirst()) return null;
            return c.getString(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getString(3) + " " + c.getString(4);
        }
    }

    @Test
    public void theScreenRecordsTheCallAndShowsTheContactAndTotals() {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing com.whatsapp is what makes the WhatsApp button in the phone row visible.
        shadowOf(app().getPackageManager()).installPackage(whatsapp);
        Calls.contact(7, "Alice", NUMBER, Phone.TYPE_MOBILE, "alice-b@example.org");
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        // A resolver for mailto gives the email button an app to start.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        // This earlier 60-second incoming call in the call log adds to the shown totals but not to
        // the table row.
        Calls.logged(NUMBER, CallLog.Calls.INCOMING_TYPE, 60);
        Intent launch = call(NUMBER, RINGING, OFFHOOK, IDLE);
        // The call lasted 1065 - 1000 = 65 seconds, which is shown as 01:05.
        launch.putExtra("starttime", 1000L).putExtra("endtime", 1065L);

        AfterCallActivity activity = show(launch);
        View root = activity.mainFragment.rootView;
        assertEquals("Alice", text(root, R.id.caller_name));
        assertEquals(NUMBER, text(root, R.id.number_view));
        assertEquals("01:05", text(root, R.id.tv_call_duration));
        assertEquals(app().getColor(R.color.incoming),
                ((ColorDrawable) root.findViewById(R.id.name_panel).getBackground()).getColor());
        click(root.findViewById(R.id.email_contact));
        assertArrayEquals(new String[]{"alice-b@example.org"},
                shadowOf(activity).getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL));
        View phoneRow = ((android.view.ViewGroup) root.findViewById(R.id.phones_view)).getChildAt(0);
        assertEquals(NUMBER, text(phoneRow, R.id.phone_number));
        assertEquals(View.VISIBLE, phoneRow.findViewById(R.id.whatsapp_button).getVisibility());
        // The incoming totals are the logged 60 seconds plus this call's 65, which makes 125
        // seconds shown as 02:05, over 2 calls.
        assertEquals("2", text(root, R.id.incomecalls));
        assertEquals("02:05", text(root, R.id.incomecalls_duration));
        assertEquals("2", text(root, R.id.totalcalls));
        // Only this call is in the row: one incoming call of 65 seconds.
        assertEquals("1 65 0 0 0", row(NUMBER));

        click(root.findViewById(R.id.ivCollapse));
        assertEquals(View.GONE, root.findViewById(R.id.llStatistics).getVisibility());
        assertFalse(prefs().getBoolean("spExpanded", true));

        click(root.findViewById(R.id.settings));
        // The settings screen replaces the main fragment in the lLMaster container, and tvSettings
        // becomes visible.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.lLMaster);
        assertTrue(shown instanceof AfterCallSettingsFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSettings).getVisibility());
    }

    @Test
    public void theFirstScreenIsTheWhatsNewNotice() {
        // The flag is set back to false so this launch shows the notice, which sets the flag true
        // again as it is shown.
        prefs().edit().putBoolean("wn", false).commit();
        AfterCallActivity activity = show(call(NUMBER, RINGING, IDLE));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.lLMaster) instanceof WhatsNewFragment);
        assertTrue(prefs().getBoolean("wn", false));
        click(activity.findViewById(R.id.wnOKButton));
        // Dismissing leaves the container empty, and no row was written for this call.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.lLMaster));
        assertNull(row(NUMBER));
    }

    @Test
    public void eachCallAddsToTheNumbersRowByTypeAndShortOutgoingCallsCountNoTime() {
        Intent launch = call(NUMBER, RINGING, IDLE);
        // Each entry is {type, starttime, endtime}, using the CallLog types 1 incoming, 2 outgoing
        // and 3 missed.
        long[][] calls = {{1, 100, 160}, {1, 200, 203}, {2, 300, 303}, {2, 400, 430}, {3, 500, 560}};
        for (long[] c : calls) {
            // new Intent(launch) copies the base call, so each launch carries only its own extras.
            show(new Intent(launch).putExtra("type", (int) c[0]).putExtra("starttime", c[1]).putExtra("endtime", c[2]));
        }
        // Incoming is 2 calls of 60 + 3 = 63 seconds. Outgoing is 2 calls but only 30 seconds,
        // since the 3-second call adds no time. Missed is 1.
        assertEquals("2 63 2 30 1", row(NUMBER));
    }

    @Test
    public void theScreenSwitchGatesTheOthersAndFollowsThem() {
        AfterCallActivity activity = show(call(NUMBER, OFFHOOK, IDLE));
        click(activity.mainFragment.rootView.findViewById(R.id.settings));
        AfterCallSettingsFragment settings = (AfterCallSettingsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.lLMaster);
        // The screen switch acts as master: turning it off disables the after-call switch and
        // writes false to SACS, EAC and EAOC.
        settings.screenSwitch.setChecked(false);
        assertFalse(settings.afterCallSwitch.isEnabled());
        assertFalse(prefs().getBoolean("SACS", true) || prefs().getBoolean("EAC", true) || prefs().getBoolean("EAOC", true));
        settings.screenSwitch.setChecked(true);
        assertTrue(prefs().getBoolean("EAC", false) && prefs().getBoolean("EAOC", false));
        // Turning off one of the two call switches leaves the master on; turning off the second
        // one as well switches the master off and clears SACS.
        settings.afterCallSwitch.setChecked(false);
        assertTrue(settings.screenSwitch.isChecked());
        settings.outCallSwitch.setChecked(false);
        assertFalse(settings.screenSwitch.isChecked());
        assertFalse(prefs().getBoolean("SACS", true));
    }

    @Test
    public void withOnlyOutgoingCallsOnTheScreenShowsTheContactAndSharesItsCard() {
        // With EAC off only outgoing calls stay enabled, and the screen still shows the contact
        // for such a call.
        prefs().edit().putBoolean("EAC", false).commit();
        Calls.contact(7, "Alice", NUMBER, Phone.TYPE_MOBILE, null);
        AfterCallActivity activity = show(call(NUMBER, OFFHOOK, IDLE));
        View root = activity.mainFragment.rootView;
        assertEquals("Alice", text(root, R.id.caller_name));

        click(root.findViewById(R.id.share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The shared stream is the contacts provider's vCard URI for the contact added above.
        assertEquals("content://com.android.contacts/contacts/as_vcard/0r7",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}
