/*
 * Feeds AfterCallReciver phone-state broadcasts through Calls and checks the AfterCallActivity
 * launch it produces. The type extra is 1 for RINGING, OFFHOOK, IDLE; 2 for OFFHOOK, IDLE; and 3
 * for RINGING, IDLE. The launch also carries a contact map, a label-then-number list and call-log
 * totals for the number. The EAC, EAOC and SACS preferences decide whether a launch happens. A
 * missing permission or overlay posts a notification that opens OnUpdateActivity. Calls.setUp
 * resets the receiver's static state before each test.
 */
package jc.aftercall;

import static jc.aftercall.Calls.IDLE;
import static jc.aftercall.Calls.NUMBER;
import static jc.aftercall.Calls.OFFHOOK;
import static jc.aftercall.Calls.RINGING;
import static jc.aftercall.Calls.app;
import static jc.aftercall.Calls.call;
import static jc.aftercall.Calls.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class AfterCallReciverTest {

    @Before
    public void setUp() {
        Calls.setUp();
    }

    @Test
    public void anAnsweredCallLaunchesTheScreenWithTheContactAndItsLog() {
        // Alice's two numbers share contact id 7, so both appear in her details. Bob has id 8 and
        // stays out.
        Calls.contact(7, "Alice", NUMBER, Phone.TYPE_MOBILE, "alice@example.org");
        Calls.contact(7, "Alice", "+15550199", Phone.TYPE_WORK, null);
        Calls.contact(8, "Bob", "+15550111", Phone.TYPE_HOME, null);
        // The three log rows for NUMBER give 3 calls lasting 60 + 30 + 0 = 90 seconds. Bob's
        // 500-second call is for another number and is not counted.
        Calls.logged(NUMBER, CallLog.Calls.INCOMING_TYPE, 60);
        Calls.logged(NUMBER, CallLog.Calls.OUTGOING_TYPE, 30);
        Calls.logged(NUMBER, CallLog.Calls.MISSED_TYPE, 0);
        Calls.logged("+15550111", CallLog.Calls.INCOMING_TYPE, 500);

        Intent launch = call(NUMBER, RINGING, OFFHOOK, IDLE);

        assertEquals(AfterCallActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(NUMBER, launch.getStringExtra("Number"));
        assertEquals(1, launch.getIntExtra("type", 0));
        HashMap<?, ?> info = (HashMap<?, ?>) launch.getSerializableExtra("contactID");
        assertEquals("7", info.get("contactID"));
        assertEquals("Alice", info.get("name"));
        assertEquals("alice@example.org", info.get("emails"));
        assertEquals(Arrays.asList("Mobile", NUMBER, "Work", "+15550199"),
                launch.getSerializableExtra("contactDetails"));
        HashMap<?, ?> log = (HashMap<?, ?>) launch.getSerializableExtra("contactLog");
        assertEquals(1L, log.get("incomeCalls"));
        assertEquals(60L, log.get("incomeDuration"));
        assertEquals(1L, log.get("outCalls"));
        assertEquals(30L, log.get("outDuration"));
        assertEquals(1L, log.get("missedCalls"));
        assertEquals(3L, log.get("totalCalls"));
        assertEquals(90L, log.get("totalDuration"));
        // The receiver's static contact is cleared once the screen is launched.
        assertNull(AfterCallReciver.contactInfo);
    }

    @Test
    public void ringingOnlyIsMissedAndNoRingingIsOutgoing() {
        Intent missed = call(NUMBER, RINGING, IDLE);
        assertEquals(3, missed.getIntExtra("type", 0));
        // An unknown number gets contact id "0" and an empty details list.
        assertEquals("0", ((HashMap<?, ?>) missed.getSerializableExtra("contactID")).get("contactID"));
        assertTrue(((List<?>) missed.getSerializableExtra("contactDetails")).isEmpty());
        assertEquals(2, call(NUMBER, OFFHOOK, IDLE).getIntExtra("type", 0));
        assertEquals(1, call(NUMBER, RINGING, OFFHOOK, IDLE).getIntExtra("type", 0));
        assertEquals(3, call(NUMBER, RINGING, IDLE).getIntExtra("type", 0));
    }

    @Test
    public void theSwitchesDecideWhetherTheScreenLaunches() {
        // EAC false stops the answered-call screen only. EAOC false then stops outgoing calls
        // while missed calls still launch, and SACS false stops both.
        prefs().edit().putBoolean("EAC", false).commit();
        assertNull(call(NUMBER, RINGING, OFFHOOK, IDLE));
        assertNotNull(call(NUMBER, OFFHOOK, IDLE));
        prefs().edit().putBoolean("EAC", true).putBoolean("EAOC", false).commit();
        assertNull(call(NUMBER, OFFHOOK, IDLE));
        assertNotNull(call(NUMBER, RINGING, IDLE));
        prefs().edit().putBoolean("EAOC", true).putBoolean("SACS", false).commit();
        assertNull(call(NUMBER, RINGING, IDLE));
        assertNull(call(NUMBER, OFFHOOK, IDLE));
        // a call that launched nothing leaves no contact to the next caller
        prefs().edit().putBoolean("SACS", true).commit();
        Calls.contact(8, "Bob", "+15550111", Phone.TYPE_HOME, null);
        assertEquals("Bob", ((HashMap<?, ?>) call("+15550111", RINGING, IDLE).getSerializableExtra("contactID")).get("name"));
    }

    @Test
    public void aMissingPermissionPostsTheSetupNotificationInsteadOfTracking() {
        shadowOf(app()).denyPermissions(Manifest.permission.READ_CALL_LOG);
        assertNull(call(NUMBER, RINGING, OFFHOOK, IDLE));
        // With the call log permission denied, callState stays at 0 and only the setup
        // notification is posted.
        assertEquals(0, AfterCallReciver.callState);
        assertEquals(OnUpdateActivity.class.getName(), notified().getComponent().getClassName());
    }

    @Test
    public void aMissingOverlayPostsTheNotificationOnlyWhileTheScreenIsOn() {
        ShadowSettings.setCanDrawOverlays(false);
        prefs().edit().putBoolean("SACS", false).commit();
        // Without the overlay permission and with SACS off, nothing is posted. With SACS on, the
        // setup notification appears.
        assertNull(call(NUMBER, RINGING, IDLE));
        assertTrue(notifications().isEmpty());
        prefs().edit().putBoolean("SACS", true).commit();
        assertNull(call(NUMBER, RINGING, IDLE));
        assertEquals(OnUpdateActivity.class.getName(), notified().getComponent().getClassName());
    }

    static List<Notification> notifications() {
        return shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** The intent the one notification posted opens. */
    static Intent notified() {
        assertEquals(1, notifications().size());
        // The notification's content intent is a PendingIntent; its shadow returns the Intent it
        // was built from. Exactly one notification must exist.
        return shadowOf(notifications().get(0).contentIntent).getSavedIntent();
    }
}
