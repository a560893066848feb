/*
 * Drives OnUpdateActivity under Robolectric the way a user reaches it. A ringing call while
 * overlay permission is off gives a notification intent, and the activity is built from that
 * intent. Each test clicks Next or a dialog button and flushes the main looper after the click. It
 * then checks the activity's step, its settings fragment and the saved preferences. setUp denies
 * overlays, so the screen asks for them until a test allows them or switches the feature off.
 */
package jc.aftercall;

import static jc.aftercall.Calls.NUMBER;
import static jc.aftercall.Calls.RINGING;
import static jc.aftercall.Calls.app;
import static jc.aftercall.Calls.call;
import static jc.aftercall.Calls.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import app.aftercall.ui.OverlayPermissionDialog;
import smartroid.pronouncewhoiscalling.R;

@RunWith(RobolectricTestRunner.class)
public class OnUpdateActivityTest {

    @Before
    public void setUp() {
        Calls.setUp();
        // Robolectric then answers Settings.canDrawOverlays with false until a test sets it to
        // true.
        ShadowSettings.setCanDrawOverlays(false);
    }

    /**
     * Set only by open() and used by tearDown, so every test has to call open() before it ends.
     */
    ActivityController<OnUpdateActivity> screen;

    /** Opens the screen through the notification a call raises while the permission is missing. */
    OnUpdateActivity open() {
        call(NUMBER, RINGING);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // first step is already chosen when this returns.
        screen = Robolectric.buildActivity(OnUpdateActivity.class, AfterCallReciverTest.notified()).setup();
        return screen.get();
    }

    /** Detaching the dialog ends its blinking thread. */
    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    static void click(View view) {
        view.performClick();
        // Clicks can post work to the main thread, and the Robolectric looper stays paused until
        // idled, so this runs that work before the test checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theNotificationLeadsThroughPermissionsAndOverlayToTheEnd() {
        // With contacts denied the screen opens on step 1; the other test skips this denial and
        // opens on step 3.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_CONTACTS);
        OnUpdateActivity activity = open();
        assertEquals(1, activity.step);

        click(activity.findViewById(R.id.bNext));
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Robolectric does not answer permission requests itself, so the test grants the
        // permission first and then delivers the result by hand with request code 6.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.onRequestPermissionsResult(6, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // A granted result moves straight from step 1 to step 3, where the fragment in the
        // lLSettingsFragment container is the activity's settingsFragment.
        assertEquals(3, activity.step);
        assertSame(activity.settingsFragment,
                activity.getSupportFragmentManager().findFragmentById(R.id.lLSettingsFragment));

        click(activity.findViewById(R.id.bNext));
        OverlayPermissionDialog dialog = (OverlayPermissionDialog)
                activity.getSupportFragmentManager().findFragmentByTag("MyDialogFragmentTag");
        // Next on step 3, while overlays are still denied, shows the dialog under the tag
        // "MyDialogFragmentTag" and marks the fragment as waiting for the permission.
        assertTrue(activity.settingsFragment.waitingOverlayPermission);
        click(dialog.rootView.findViewById(R.id.bGrantNotificationsPermissions));
        // getNextStartedActivity takes the intent that the grant button started, the system screen
        // for overlay permission.
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                shadowOf(activity).getNextStartedActivity().getAction());

        // Stands for the user allowing overlays on that screen; the next Next then reaches step 4
        // and hides the settings container.
        ShadowSettings.setCanDrawOverlays(true);
        click(activity.findViewById(R.id.bNext));
        assertEquals(4, activity.step);
        assertEquals(View.GONE, activity.findViewById(R.id.lLSettingsFragment).getVisibility());
        click(activity.findViewById(R.id.bNext));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notNowOnTheOverlayDialogTurnsTheScreenOff() {
        OnUpdateActivity activity = open();
        assertEquals(3, activity.step);
        click(activity.findViewById(R.id.bNext));
        OverlayPermissionDialog dialog = (OverlayPermissionDialog)
                activity.getSupportFragmentManager().findFragmentByTag("MyDialogFragmentTag");
        click(dialog.rootView.findViewById(R.id.bNotNow));
        // Not now unchecks the screen switch and saves SACS as false; because the default here is
        // true, this passes only if false was written.
        assertFalse(activity.settingsFragment.screenSwitch.isChecked());
        assertFalse(prefs().getBoolean("SACS", true));
        // with the screen off no overlay is needed
        click(activity.findViewById(R.id.bNext));
        assertEquals(4, activity.step);
    }
}
