/*
 * Exercises FullScreenAd's requestAd result codes, its waterfall over the networks named in a
 * priority string, and the static adInProgress flag that lets only one full-screen ad run at a
 * time. Each test writes dash-separated config strings into the shared prefs and builds a
 * FullScreenAd on a plain FragmentActivity. It then calls requestAd and idles the main looper so
 * the posted loads run. Only then does it check which ad objects exist and whether the flag was
 * released. The fill flags on the ad SDK classes decide whether a tried network fills.
 */
package app.ads;

import static app.ads.AdConfigLoaderTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import smartroid.pronouncewhoiscalling.App;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {
    Application app;
    SharedPreferences prefs;
    FragmentActivity activity;

    @Before
    public void setUp() {
        // These flags are static, so they are cleared before every test; otherwise a fill or an
        // in-progress ad left by one test would carry into the next, and no network fills unless a
        // test sets its flag to true.
        MobileAds.fill = AudienceNetworkAds.fill = AppLovinSdk.fill = false;
        FullScreenAd.adInProgress = ArActivity.isVisible = LoadingArActivity.isVisible = false;
        app = RuntimeEnvironment.getApplication();
        prefs = App.appManager.prefs;
        // setup() takes the activity through create, start and resume, so an ad has a live
        // activity to show on and to finish.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    // type 2 (navigation) reads the navigation priority
    FullScreenAd ad(String frequencies, String counts, String balance, String retry, String priority) {
        // commit() writes synchronously, so the constructor below already sees these values; the
        // same priority goes under both the navigation key and the out key.
        prefs.edit().putString("sprAllFrequs", frequencies).putString("sprCounts", counts).putString("spRAllBalanceFactors", balance)
                .putString("spRAllMaxRetry", retry).putString("spRNavigationPriority", priority).putString("spROutPriority", priority).commit();
        // The test that needs a preload passes true as the third argument instead.
        return new FullScreenAd(activity, App.appManager, false, false);
    }

    @Test
    public void requestRunsTheWaterfallAndReleasesWhenNothingFills() {
        FullScreenAd ad = ad("1-1-1-1-1-0-0-1", "0-0-0-0-0-0", "1-1-1-1-1-1", "4-4-4-4-4-4", "m-f-a-s");
        // 4 is returned once the waterfall has been started, and adInProgress is already set
        // before any load has run.
        assertEquals(4, ad.requestAd(2, false));
        assertTrue(FullScreenAd.adInProgress);
        // Idling runs the posted loads; with nothing filling, the loads of the first three entries
        // all ran, as the three non-null ad fields show, and the last failure clears adInProgress.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ad.admobLoadCallback);
        assertNotNull(ad.facebookAd);
        assertNotNull(ad.appLovinAd);
        assertEquals(3, ad.retryIndex);
        assertFalse(FullScreenAd.adInProgress);
        // Only slot 2 of the counts, the one for this type 2 request, was advanced.
        assertEquals("0-0-1-0-0-0", prefs.getString("sprCounts", null));
    }

    @Test
    public void aFailingNetworkMovesToTheNextWhichShows() {
        // Only AppLovin fills, so "m" fails first and the waterfall moves on to "a", whose ad is
        // shown.
        AppLovinSdk.fill = true;
        FullScreenAd ad = ad("1-1-1-1-1-0-0-1", "0-0-0-0-0-0", "1-1-1-1-1-1", "4-4-4-4-4-4", "m-a");
        // shown is a static counter, so it is compared with its value before the request rather
        // than with zero.
        int shown = MaxInterstitialAd.shown;
        assertEquals(4, ad.requestAd(2, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, MaxInterstitialAd.shown);
        assertTrue(FullScreenAd.adInProgress);
        // The flag stays set while the ad is on screen; only the hidden callback releases it.
        ad.appLovinAd.listener.onAdHidden(null);
        assertFalse(FullScreenAd.adInProgress);
    }

    @Test
    public void rotationPicksTheFirstNetworkAndMaxRetryLimitsAttempts() {
        // count 4, frequency 2, balance factor 3: (4 / 2) % 3 = 2, so slot 2 ("a") is tried, and only once
        FullScreenAd ad = ad("1-1-2-1-1-0-0-1", "0-0-3-0-0-0", "1-1-3-1-1-1", "4-4-1-4-4-4", "m-f-a-s");
        assertEquals(4, ad.requestAd(2, false));
        // The offset is worked out inside requestAd itself, before any load runs.
        assertEquals(2, ad.rotationOffset);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ad.appLovinAd);
        // A max retry of 1 in slot 2 stops the waterfall after "a", so neither "m" nor "f" is
        // loaded even though both come first in the priority string.
        assertNull(ad.admobLoadCallback);
        assertNull(ad.facebookAd);
        assertFalse(FullScreenAd.adInProgress);
    }

    @Test
    public void requestAdReturnsEachResultCode() {
        // Slot 3 of the frequencies is 3 and slot 2 is 0, which the type 3 and type 2 requests
        // below depend on.
        FullScreenAd ad = ad("1-1-0-3-1-0-0-1", "0-0-0-0-0-0", "1-1-1-1-1-1", "4-4-4-4-4-4", "m");
        FullScreenAd.adInProgress = true;
        // 10 is returned while another ad holds adInProgress.
        assertEquals(10, ad.requestAd(2, false));
        FullScreenAd.adInProgress = false;
        App.appManager.splashShown = true;
        // With the splash flag set, type 1 returns 5 and clears the flag; once the flag is set
        // again, type 2 also returns 5.
        assertEquals(5, ad.requestAd(1, false));
        assertFalse(App.appManager.splashShown);
        App.appManager.splashShown = true;
        assertEquals(5, ad.requestAd(2, false));
        // One use against a free-start limit of 2 makes the request return 7.
        prefs.edit().putInt("spUseCount", 1).putInt("spStartFreeLimit", 2).commit();
        assertEquals(7, ad.requestAd(3, false));
        prefs.edit().putInt("spStartFreeLimit", 0).commit();
        // With the free limit at 0 and a type 2 frequency of 0, type 2 returns 6.
        assertEquals(6, ad.requestAd(2, false));
        // With frequency 3 for type 3, the first two type 3 requests return 1, and the third
        // returns 4 and starts the waterfall.
        assertEquals(1, ad.requestAd(3, false));
        assertEquals(1, ad.requestAd(3, false));
        assertEquals(4, ad.requestAd(3, false));
        shadowOf(Looper.getMainLooper()).idle();
        // Slot 3 was advanced by each of the three type 3 requests, while slot 2 holds one.
        assertEquals("0-0-1-3-0-0", prefs.getString("sprCounts", null));
        prefs.edit().putString("spRAllBalanceFactors", "1-0-1-1-1-1").commit();
        // A balance factor of 0 in slot 1 makes requestAdSafe return 9 for a type 1 request.
        assertEquals(9, ad.requestAdSafe(1, false));
        // The flag is cleared by hand so the following end request starts with no ad in progress.
        FullScreenAd.adInProgress = false;
        prefs.edit().putString("spRAllBalanceFactors", "1-1-1-1-1-1").commit();
        // an end ad only uses cached ads and finishes its activity when none is there
        assertEquals(4, ad.requestAd(4, false));
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing cached, the end request finishes the activity once the looper has run.
        assertTrue(activity.isFinishing());
        // an end request while another ad is in progress releases it
        FullScreenAd.adInProgress = true;
        assertEquals(3, ad.requestAd(4, false));
        assertFalse(FullScreenAd.adInProgress);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no active network, requestAd returns 2.
        assertEquals(2, ad.requestAd(2, false));
    }

    @Test
    public void anEndAdStartsNoFreshLoadWhenThePreloadFoundNothing() {
        ad("1-1-1-1-1-0-0-1", "0-0-0-0-0-0", "1-1-1-1-1-1", "4-4-4-4-4-4", "m");
        prefs.edit().putString("spRToBePrepered", "m").putString("spREndPriority", "m").commit();
        // true as the third argument preloads the "m" entry named by spRToBePrepered, so
        // admobLoadCallback is set once the looper has run.
        FullScreenAd ad = new FullScreenAd(activity, App.appManager, true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ad.admobLoadCallback);
        MobileAds.fill = true;
        int shown = InterstitialAd.shown;
        // Fill is turned on only after the preload has failed, so a fresh load would now fill; the
        // unchanged InterstitialAd.shown count shows that the end request never started one.
        assertEquals(4, ad.requestAd(4, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, InterstitialAd.shown);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showingAnAdOnTheMainThreadDoesNotWaitForTheCountdown() {
        FullScreenAd ad = ad("1-1-1-1-1-0-3-1", "0-0-0-0-0-0", "1-1-1-1-1-1", "4-4-4-4-4-4", "m");
        ad.adType = 2;
        LoadingArActivity.adCount = 3;
        LoadingArActivity.adCountView = new TextView(activity);
        long start = System.currentTimeMillis();
        // canShowAd returns within a second although adCount is 3.
        assertTrue(ad.canShowAd());
        assertTrue(System.currentTimeMillis() - start < 1000);
    }

    @Test
    public void eachStartOfTheAppCountsTowardsTheFreeStartLimit() {
        prefs.edit().putInt("spStartFreeLimit", 2).commit();
        FullScreenAd ad = ad("1-1-1-1-1-0-0-1", "0-0-0-0-0-0", "1-1-1-1-1-1", "4-4-4-4-4-4", "m");
        assertEquals(7, ad.requestAd(2, false));
        ((App) app).onCreate();
        // The extra App.onCreate counts one more start, which reaches the limit of 2, so the same
        // request now starts the waterfall.
        assertEquals(4, ad.requestAd(2, false));
    }

    @Test
    public void arRequestWaitsForTheArScreenThenRunsTheWaterfall() throws Exception {
        FullScreenAd ad = ad("1-1-1-1-1-1-0-1", "0-0-0-0-0-0", "1-1-1-1-1-1", "4-4-4-4-4-4", "m-f");
        // 11 is returned when the request first opens a screen; here type 0 starts ArActivity, and
        // the waterfall runs only once that activity is up.
        assertEquals(11, ad.requestAd(0, false));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ArActivity.class.getName(), started.getComponent().getClassName());
        ArActivity ar = Robolectric.buildActivity(ArActivity.class, started).setup().get();
        // The first wait ends when "f" has been loaded after "m" failed and the flag has been
        // released; the second waits for ArActivity to finish.
        idleUntil(() -> ad.facebookAd != null && !FullScreenAd.adInProgress);
        idleUntil(ar::isFinishing);
    }

    @Test
    public void loadingScreenCountsDownWhileTheWaterfallRuns() throws Exception {
        FullScreenAd ad = ad("1-1-1-1-1-0-1-1", "0-0-0-0-0-0", "1-1-1-1-1-1", "4-4-4-4-4-4", "m-f");
        // Unlike the other tests, the seventh frequency value is 1, and a type 2 request now
        // returns 11 and sets adCount to that value.
        assertEquals(11, ad.requestAd(2, false));
        assertEquals(1, LoadingArActivity.adCount);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingArActivity.class.getName(), started.getComponent().getClassName());
        LoadingArActivity loading = Robolectric.buildActivity(LoadingArActivity.class, started).setup().get();
        // The label reads 1 second when the loading screen opens and 0 by the time it finishes.
        assertEquals("Ad in 1 seconds", LoadingArActivity.adCountView.getText().toString());
        idleUntil(loading::isFinishing);
        assertEquals("Ad in 0 seconds", LoadingArActivity.adCountView.getText().toString());
        assertNotNull(ad.facebookAd);
        assertFalse(FullScreenAd.adInProgress);
    }
}
