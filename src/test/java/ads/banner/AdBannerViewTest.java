/*
 * Robolectric tests of AdBannerView that drive it through the shared preferences it reads when
 * built. They assert its visibility, the network view it chose, the counters it writes back and
 * the analytics events it logs. The ad SDK classes here expose static fill flags and a recorded
 * event list, and setUp resets them so each test starts with every network failing and no events.
 * The banner helper writes the five rotation settings, builds the banner and drains the main
 * looper so posted ad callbacks have run before any assertion.
 */
package ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.dialog.WebDialog;
import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.R;

@RunWith(RobolectricTestRunner.class)
public class AdBannerViewTest {
    SharedPreferences prefs;
    FragmentActivity activity;
    /**
     * Passed to every banner the helper builds. It is 0 by default, and one test sets it to 2 to
     * ask for a rectangle.
     */
    int adSize;

    @Before
    public void setUp() {
        // Every network starts unfilled, and a test flips a single flag to let one network
        // succeed.
        MobileAds.fill = AudienceNetworkAds.fill = AppLovinSdk.fill = IronSource.fill = false;
        AppEventsLogger.events.clear();
        prefs = App.appManager.prefs;
        prefs.edit().putBoolean("spSendFacebookAnalytics", true).putString("spFacebookAnalyticsCategories", "jca").commit();
        // A real FragmentActivity is built and brought up so the banner can inflate its views and
        // show dialog fragments.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    AdBannerView banner(String frequencies, String counts, String balance, String retry, String priority) {
        // The settings are committed rather than applied, so the banner built on the next line
        // reads them at once.
        prefs.edit().putString("sprAllFrequs", frequencies).putString("sprCounts", counts).putString("spRAllBalanceFactors", balance)
                .putString("spRAllMaxRetry", retry).putString("spRBanPriority", priority).commit();
        AdBannerView banner = new AdBannerView(activity, App.appManager, adSize);
        // Idling the main looper runs the ad callbacks the banner posted while it was being built,
        // so each test sees the banner's settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    @Test
    public void bannerWalksTheRotatedPriorityListAndHidesWhenEveryNetworkFails() {
        // count 2 with banner frequency 2 shows; (2 / 2) % 3 = 1, so attempts 0, 1, 2 read slots 1, 2, 3
        AdBannerView banner = banner("1-1-1-1-1-0-0-2", "0-0-0-0-0-1", "1-1-1-1-1-3", "4-4-4-4-4-2", "m-f-a-i");
        // Building the banner raised the sixth count from 1 to 2 and wrote it back to prefs.
        assertEquals("0-0-0-0-0-2", prefs.getString("sprCounts", null));
        assertEquals(1, banner.rotationOffset);
        // The events must match in the exact order they were logged, so the AppLovin failure that
        // arrives after the all-networks-fail event is part of the expected sequence.
        assertEquals(List.of("Ad Requested- FaceBook", "Ad Failed- Facebook - error", "Ad Requested- AppLovin",
                "Ad Failed- IronSource - show=false", "All Ad Networks fail", "Ad Failed- AppLovin"), AppEventsLogger.events);
        assertNull(banner.adMobView);
        assertEquals(3, banner.failCount);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void frequencySkipsRequestsAndAFailingNetworkMovesToTheNextThatFills() {
        // Neither a count that misses the frequency nor a frequency of 0 makes a network request;
        // both leave the banner hidden and log only the request-while-disabled event checked
        // below.
        assertEquals(View.GONE, banner("1-1-1-1-1-0-0-2", "0-0-0-0-0-2", "1-1-1-1-1-1", "4-4-4-4-4-3", "m").getVisibility());
        assertEquals(View.GONE, banner("1-1-1-1-1-0-0-0", "0-0-0-0-0-0", "1-1-1-1-1-1", "4-4-4-4-4-3", "m").getVisibility());
        // event names are cut to 38 characters
        assertEquals(List.of("Banner Ad Requested- while ShowAds = f", "Banner Ad Requested- while ShowAds = f"), AppEventsLogger.events);
        // Only AdMob fills now, so with priority f-m the Facebook attempt fails and the banner
        // falls through to the AdMob view, which becomes the container's first child.
        MobileAds.fill = true;
        AdBannerView banner = banner("1-1-1-1-1-0-0-1", "0-0-0-0-0-0", "1-1-1-1-1-1", "4-4-4-4-4-3", "f-m");
        assertNotNull(banner.facebookView);
        assertEquals(banner.adMobView, banner.adContainer.getChildAt(0));
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Once an ad shows, the sponsored label takes its text from the app's string resource.
        assertEquals(activity.getString(R.string.sponsored), ((TextView) banner.findViewById(R.id.tvSponsored)).getText().toString());
    }

    @Test
    public void aRectangleIsAskedOfAppLovinAsOneAndStartAppServesASecondTurn() {
        // AppLovin and StartApp serve only when their show flags are set.
        prefs.edit().putBoolean("spShowAppLovinAds", true).putBoolean("spShowStartAppAds", true).commit();
        adSize = 2;
        AppLovinSdk.fill = true;
        // With adSize 2 the AppLovin view is requested in the MREC format.
        assertEquals(MaxAdFormat.MREC, banner("1-1-1-1-1-0-0-1", "0-0-0-0-0-0", "1-1-1-1-1-1", "4-4-4-4-4-0", "a").appLovinView.format);
        // StartApp fails, the three IronSource slots are off, and attempt 4 comes round to StartApp again
        AdBannerView banner = banner("1-1-1-1-1-0-0-1", "0-0-0-0-0-0", "1-1-1-1-1-1", "4-4-4-4-4-4", "s-i-i-i");
        assertEquals(4, banner.failCount);
        // The StartApp banner sits inside a wrapper view in the container, which is why the lookup
        // goes two levels down with getChildAt.
        assertEquals(banner.startAppBanner, ((ViewGroup) banner.adContainer.getChildAt(0)).getChildAt(0));
    }

    @Test
    public void stopAdsLinkOpensWebDialog() {
        // The stop-ads link is shown only when spShowStopAds is set, and its URL comes from
        // spStopAdsLink.
        prefs.edit().putBoolean("spShowStopAds", true).putString("spStopAdsLink", "https://example.org/stop").commit();
        AdBannerView banner = banner("1-1-1-1-1-0-0-1", "0-0-0-0-0-0", "1-1-1-1-1-1", "4-4-4-4-4-3", "m");
        View stopAds = banner.findViewById(R.id.tvStopAds);
        assertEquals(View.VISIBLE, stopAds.getVisibility());
        stopAds.performClick();
        // Fragment transactions are committed asynchronously, so they are run here before the
        // dialog is looked up by its tag.
        activity.getFragmentManager().executePendingTransactions();
        WebDialog web = (WebDialog) activity.getFragmentManager().findFragmentByTag("WebMessageDialogFragment");
        assertEquals("https://example.org/stop", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(4, web.layoutMode);
    }
}
