/*
 * Exercises the shared App.appManager against a bare FragmentActivity. It covers stored pending
 * messages (text under "spMessage…" keys, web under "spWebMessage…"), the connection check, the
 * rate dialog, notifications, category-filtered analytics and use statistics. The manager and its
 * preferences are reached through App, and several flags are static. setUp therefore clears them
 * and builds a fresh activity for each test. Shown dialogs are read back through ShadowAlertDialog
 * and the fragment manager. The stored message type after a dialog shows tells whether the message
 * stays pending.
 */
package app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.facebook.appevents.AppEventsLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import app.ads.AdConfigLoaderTest;
import app.dialog.NoInternetDialog;
import app.dialog.RateDialog;
import app.dialog.WebDialog;
import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.MainActivity;
import smartroid.pronouncewhoiscalling.R;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    Application app;
    SharedPreferences prefs;
    ActivityController<FragmentActivity> controller;
    FragmentActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = App.appManager.prefs;
        // These visibility flags are static, so a true left by an earlier test would satisfy later
        // checks.
        TransparentActivity.visible = NoInternetDialog.visible = false;
        // Recorded events and the activated id are static too and would pile up across tests
        // without this reset.
        AppEventsLogger.events.clear();
        AppEventsLogger.activatedAppId = null;
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Stores a message of the given type with text "Text <type>", asks the manager to show it on
     * the test activity, and returns the dialog after checking its text.
     */
    AlertDialog shownDialog(int type) {
        prefs.edit().putInt("spMessageType", type).putString("spMessageTitle", "News").putString("spMessageString", "Text " + type).commit();
        assertTrue(App.appManager.showPendingMessage(activity, false));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Text " + type, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void pendingMessageWithoutActivityOpensTransparentActivityWhichShowsIt() {
        prefs.edit().putInt("spMessageType", 1).putString("spMessageTitle", "News").putString("spMessageString", "Hello").commit();
        // With no activity and true, the manager starts TransparentActivity through the
        // application. The test then builds that activity from the recorded intent so it can show
        // the dialog itself.
        assertTrue(App.appManager.showPendingMessage(null, true));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), started.getComponent().getClassName());
        TransparentActivity transparent = Robolectric.buildActivity(TransparentActivity.class, started).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hello", shadowOf(dialog).getMessage().toString());
        // A type-1 message is marked -1 once shown.
        assertEquals(-1, prefs.getInt("spMessageType", 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the message finishes the transparent host.
        assertTrue(transparent.isFinishing());
    }

    @Test
    public void aTextMessageFromTheSettingsShowsOnceWhenTheMainScreenStarts() throws Exception {
        // The message text comes from the reply's spMessageString value; the manager stores it,
        // and the first MainActivity start shows it.
        App.appManager.parseSettings(AdConfigLoaderTest.reply(1, 0).put("spMessageType", 1));
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("spMessageString-value", shadowOf(dialog).getMessage().toString());
        // Clearing the recorded dialogs makes the null check see only what the second start shows.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void messageTypesTwoStaysPendingAndThreeClosesItsActivity() {
        // Nothing is stored yet, so showing returns false.
        assertFalse(App.appManager.showPendingMessage(activity, false));
        shownDialog(2).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Type 2 stays stored after Ok and leaves the activity running. Type 3 also stays stored
        // but finishes the activity.
        assertEquals(2, prefs.getInt("spMessageType", 0));
        assertFalse(activity.isFinishing());
        shownDialog(3).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, prefs.getInt("spMessageType", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pendingWebMessageShowsWebDialog() {
        prefs.edit().putInt("spWebMessageType", 1).putString("spWebMessageURL", "https://example.org/news")
                .putString("spWebMessageTitle", "News").putInt("spWebMessageButtons", 3)
                .putString("spWebMessageOkURL", "https://appvendor.example/more").commit();
        App.appManager.showMessage(activity);
        assertTrue(App.appManager.showPendingMessage(activity, false));
        // the host is re-created while the dialog shows, as after a process restart, before
        // the new screen reaches the manager
        App.appManager.activity = null;
        // recreate destroys and rebuilds the host. The web dialog has to come back through the
        // platform fragment manager under its tag, and executePendingTransactions makes it
        // findable before the lookup.
        controller.recreate();
        activity = controller.get();
        activity.getFragmentManager().executePendingTransactions();
        WebDialog web = (WebDialog) activity.getFragmentManager().findFragmentByTag("WebMessageDialogFragment");
        assertEquals("https://example.org/news", shadowOf(web.webView).getLastLoadedUrl());
        // layoutMode takes the stored spWebMessageButtons value, 3 here.
        assertEquals(3, web.layoutMode);
        assertEquals(-1, prefs.getInt("spWebMessageType", 0));

        // one failed load, then the retry loads the page
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // The first onPageFinished follows the error and the second follows the retry. Only after
        // both is the web view visible.
        client.onReceivedError(web.webView, -2, "offline", "https://example.org/news");
        client.onPageFinished(web.webView, "https://example.org/news");
        client.onPageFinished(web.webView, "https://example.org/news");
        assertEquals(View.VISIBLE, web.webView.getVisibility());

        // an internal Ok link shows in the dialog, then Ok closes it
        web.okButton.performClick();
        // The first Ok loads spWebMessageOkURL inside the dialog and keeps it open. The second Ok
        // dismisses it, so getDialog returns null.
        assertEquals("https://appvendor.example/more", shadowOf(web.webView).getLastLoadedUrl());
        assertNotNull(web.getDialog());
        web.okButton.performClick();
        assertNull(web.getDialog());
    }

    @Test
    public void noNetworkShowsToastAndNoInternetDialog() {
        // A null active network makes the device offline for ensureConnection. The call then
        // returns false, shows the toast, and adds a NoInternetDialog under the tag passed in,
        // "net".
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(App.appManager.ensureConnection(true, true, activity, "net", null));
        assertEquals(app.getString(R.string.noInternetConection), ShadowToast.getTextOfLatestToast());
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(activity.getFragmentManager().findFragmentByTag("net") instanceof NoInternetDialog);
        assertTrue(NoInternetDialog.visible);
    }

    /**
     * Opens the rate dialog, sets the stars and presses bRate once, returning the dialog for
     * further checks or a second press.
     */
    RateDialog rate(int stars) {
        App.appManager.showRateDialog(activity);
        activity.getFragmentManager().executePendingTransactions();
        RateDialog rate = (RateDialog) activity.getFragmentManager().findFragmentByTag("rate");
        rate.ratingBar.setRating(stars);
        rate.view.findViewById(R.id.bRate).performClick();
        return rate;
    }

    @Test
    public void rateDialogSendsHighRatingsToTheStore() {
        prefs.edit().putString("spApplink", "market://details?id=app").commit();
        RateDialog rate = rate(5);
        // Five stars hide the rating bar, switch the message to the store request and save the
        // rating. The next bRate press opens the stored spApplink.
        assertEquals(View.GONE, rate.ratingBar.getVisibility());
        assertEquals(app.getString(R.string.rateOnGoogle), rate.tvMessage.getText().toString());
        assertEquals(5, prefs.getInt("spRate", 0));
        rate.view.findViewById(R.id.bRate).performClick();
        assertEquals("market://details?id=app", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateDialogKeepsLowRatingsAndAsksAgainForNone() {
        // Zero stars only shows the noRate toast and saves nothing. Two stars are saved with a
        // rateDone toast and never open the store.
        rate(0);
        assertEquals(app.getString(R.string.noRate), ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.getInt("spRate", 0));
        RateDialog rate = rate(2);
        assertEquals(2, prefs.getInt("spRate", 0));
        assertEquals(app.getString(R.string.rateDone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showNotificationPostsIt() {
        // Posts through the static helper with channel "calls". Exactly one notification must
        // result, carrying the given title and body as extras.
        AppManager.showNotification(app, new Intent(app, TransparentActivity.class), "calls", null, R.drawable.ic_warning, "Title", "Body");
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, all.size());
        assertEquals("Title", all.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", all.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void analyticsAndTrackingFollowTheirCategories() {
        // Analytics are on for categories "use-jca", tracking is on for "calls", and the app id is
        // "fb1". Category "use" is logged and "other" is not. Once spSendAnalytics is false
        // nothing is logged, so only "Listed" is recorded.
        prefs.edit().putBoolean("spSendFacebookAnalytics", true).putString("spFacebookAnalyticsCategories", "use-jca")
                .putBoolean("spTrackByFacseookAnalytics", true).putString("spTrackingCategories", "calls")
                .putString("spFacebookAppID", "fb1").commit();
        App.appManager.sendAnalytics("use", "test", "Listed");
        App.appManager.sendAnalytics("other", "test", "Unlisted");
        prefs.edit().putBoolean("spSendAnalytics", false).commit();
        App.appManager.sendAnalytics("use", "test", "Switched off");
        assertEquals(List.of("Listed"), AppEventsLogger.events);
        // Tracking activates the stored app id only for a category listed in spTrackingCategories.
        App.appManager.initTracking("settings");
        assertNull(AppEventsLogger.activatedAppId);
        App.appManager.initTracking("calls");
        assertEquals("fb1", AppEventsLogger.activatedAppId);
    }

    @Test
    public void incrementUseCountKeepsCountInstallTimeAndAverageHour() {
        // The first call returns 2 and records the install time, which must be within a minute of
        // now.
        assertEquals(2, App.appManager.incrementUseCount(1));
        long installed = prefs.getLong("spInstallationTime", 0);
        assertTrue(System.currentTimeMillis() - installed < 60000);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The stored average hour is set away from the current hour so the new average must move.
        // It becomes (old × 3 + hour) / 4: an old value of 10 at hour 14 gives (30 + 14) / 4 = 11.
        // The install time must not change on later calls.
        prefs.edit().putInt("spUseCount", 3).putFloat("spUseHour", hour == 10 ? 9 : 10).commit();
        assertEquals(4, App.appManager.incrementUseCount(1));
        assertEquals(installed, prefs.getLong("spInstallationTime", 0));
        assertEquals(((hour == 10 ? 9 : 10) * 3 + hour) / 4f, prefs.getFloat("spUseHour", 0), 0.001);
    }
}
