/*
 * Loads remote app and ad settings into shared preferences and sets up ad network SDKs from the
 * stored values. The constructor records the activity through showMessage and can start a settings
 * fetch. loadSettings compares the last update time with a stored expiry and, when due, hands
 * extra values and a callback to AppSettingsTask. parseSettings writes a settings JSON object into
 * preferences through the inherited editor and then refreshes the banner and its stop-ads label.
 * initStartApp and initAppLovin keep readiness in static flags shared by all instances, so later
 * calls skip setup once a flag is set.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import ads.banner.AdBannerView;
import ads.banner.AdConfig;
import ads.banner.ConfigPrefsHelper;

import app.dialog.AppSettingsTask;
import app.dialog.SettingsCallback;

import app.tools.AppManager;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import smartroid.pronouncewhoiscalling.R;

public class AdConfigLoader extends AppManager {
    /**
     * Static, so readiness is shared across instances; appLovinReady turns true only inside the
     * AppLovin init callback, while startAppReady is set just before StartApp is initialized.
     */
    public static boolean admobReady, appLovinReady, startAppReady;
    /**
     * Set true only when initStartApp runs with a live activity and the stored splash preference
     * is on.
     */
    public boolean splashShown = false;
    /**
     * Null until assigned elsewhere; showMessage and parseSettings skip the banner while it is
     * null.
     */
    public AdBannerView bannerAd;
    public FullScreenAd interstitialAd;
    public AdConfig adConfig;

    /**
     * The superclass always gets false for its fourth argument, and any fetch is started at the
     * end here with no extras, no callback and no forcing, so it still obeys the expiry check.
     */
    public AdConfigLoader(Context con, AdConfig config, boolean loadUncommon, boolean loadSettings, boolean ignoreBackgroudMessage) {
        super(con, config, loadUncommon, false, ignoreBackgroudMessage);
        this.context = con;
        this.adConfig = config;
        try {
            // The cast throws when con is not a FragmentActivity, for example an application
            // context; the empty catch lets construction finish without a recorded activity.
            showMessage((FragmentActivity) con);
        } catch (Exception e) {
        }
        if (loadSettings) loadSettings(null, null, false);
    }

    /**
     * Returns true only when a fetch task was started; the stored settings are not yet updated
     * when this returns.
     */
    @Override
    public boolean loadSettings(ContentValues extraValuesToSend, SettingsCallback configValues, boolean forceUpdate) {

        // A null argument is replaced so the counts entry below can always be added.
        if (extraValuesToSend == null) extraValuesToSend = new ContentValues();

        // When no counts are stored, the default "0-0-0-0-0-0" is sent; the string concatenation
        // turns a stored null into text rather than passing null.
        String storedCounts = "" + prefs.getString(context.getString(R.string.sprCounts), "0-0-0-0-0-0");
        extraValuesToSend.put(context.getString(R.string.sprCounts), storedCounts);

        boolean fetch = false;
        long mLastTime = prefs.getLong(context.getString(R.string.spPhpLastUpdate), 0);
        // The stored duration is in minutes and falls back to settings.expiryMinutes; for example
        // 60 minutes gives 3,600,000 ms, so with a last update at time T the fetch runs once the
        // clock reaches T + 3,600,000. A last update of 0 (never stored) makes the first call
        // fetch.
        long expiry = TimeUnit.MINUTES.toMillis(prefs.getInt(context.getString(R.string.spPhpExpiryDuration), settings.expiryMinutes));

        // fetch again when forced or when the stored settings have expired
        if ((forceUpdate || System.currentTimeMillis() >= (mLastTime + expiry))) {
            AppSettingsTask task = new AppSettingsTask(AdConfigLoader.this, extraValuesToSend, configValues);
            task.execute("");
            fetch = true;
        }
        return fetch;
    }

    /**
     * Returns at once when the flag is set; because the flag is only set in the callback, it
     * becomes true only after the SDK reports initialization.
     */
    public void initAppLovin() {
        if (appLovinReady) return;
        // The mediation provider is set on the SDK instance before initializeSdk is called.
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized
                appLovinReady = true;

            }
        });
        return;
    }

    /**
     * Returns false and disables the StartApp splash when StartApp is already set up or the stored
     * switch is off (default off); otherwise it sets the flag first and returns true. With a live
     * activity it uses the developer ID and app ID and may keep the splash; without one it
     * initializes with the context and app ID only and leaves the splash setting alone.
     */
    public boolean initStartApp(FragmentActivity activity) {
        if (startAppReady || !prefs.getBoolean(context.getString(R.string.spShowStartAppAds), false)) {
            StartAppAd.disableSplash();
            return false;
        }
        startAppReady = true;
        Boolean returnAd = prefs.getBoolean(context.getString(R.string.spShowStartAppReturnAd), false);
        if (activity != null && !activity.isFinishing()) {
            // Each ID comes from preferences and falls back to the value in adConfig.
            StartAppSDK.init(activity, prefs.getString(context.getString(R.string.spStartAppDeveloperId), adConfig.startAppDeveloperId), prefs.getString(context.getString(R.string.spStartAppAppID), adConfig.startAppAppId), returnAd);
            if (prefs.getBoolean(context.getString(R.string.spShowStartAppSplash), false)) {
                sendAnalytics("jca", "Show Full Screen Ad", "StartApp Splash Shown");
                splashShown = true;
            } else {
                StartAppAd.disableSplash();
            }
        } else {
            StartAppSDK.init(context, prefs.getString(context.getString(R.string.spStartAppAppID), adConfig.startAppAppId), returnAd);
        }
        // Consent is a plain substring test of the stored country against the consented-countries
        // string; with both defaults, "eg".contains("no") is false, while consented "eg-sa" and
        // country "sa" gives true. The installation time is passed as the timestamp, 0 when never
        // stored.
        if (prefs.getString(context.getString(R.string.spStartAppConsentedCountries), "eg").contains(prefs.getString(context.getString(R.string.spCountry), "no")))
            StartAppSDK.setUserConsent(context, "pas", prefs.getLong(context.getString(R.string.spInstallationTime), 0), true);
        else
            StartAppSDK.setUserConsent(context, "pas", prefs.getLong(context.getString(R.string.spInstallationTime), 0), false);
        return true;
    }

    /**
     * A null activity changes nothing; otherwise the activity is remembered and handed to
     * whichever of the interstitial and banner already exist, each then initializing its SDKs.
     * When called from the constructor, both ads are still null, so only the activity is recorded.
     */
    @Override
    public void showMessage(FragmentActivity activity) {
        if (activity != null)
            this.activity = activity;
        if (activity != null) {
            if (interstitialAd != null) {
                interstitialAd.activity = activity;
                interstitialAd.initSdks();
            }
            if (bannerAd != null) {
                bannerAd.activity = activity;
                bannerAd.initSdks();
            }
        }
    }

    /**
     * The unwrapped getBoolean, getInt and getString calls throw JSONException when a key is
     * missing or has the wrong type, which stops parsing before the commit. Values are only staged
     * in the editor until the commit inside the app-link branch below.
     */
    @Override
    public void parseSettings(JSONObject jsonDict) throws JSONException {
        ConfigPrefsHelper.putSetting(context, R.string.spStopAdsLink, jsonDict, editor, context.getString(R.string.spStopAdsLink));

        editor.putBoolean(context.getString(R.string.spShowStopAds), jsonDict.getBoolean(context.getString(R.string.spShowStopAds)));

        ConfigPrefsHelper.putSetting(context, R.string.sprAllFrequs, jsonDict, editor, context.getString(R.string.sprAllFrequs));

        ConfigPrefsHelper.putSetting(context, R.string.spRAllMaxRetry, jsonDict, editor, context.getString(R.string.spRAllMaxRetry));

        ConfigPrefsHelper.putSetting(context, R.string.spRAllBalanceFactors, jsonDict, editor, context.getString(R.string.spRAllBalanceFactors));

        editor.putInt(context.getString(R.string.spStartFreeLimit), jsonDict.getInt(context.getString(R.string.spStartFreeLimit)));

        // The banner size is optional; a missing or invalid value leaves the stored one untouched.
        try {
            editor.putInt(context.getString(R.string.spRBanSize), jsonDict.getInt(context.getString(R.string.spRBanSize)));
        } catch (Exception e) {
        }

        ConfigPrefsHelper.putSetting(context, R.string.spROutPriority, jsonDict, editor, context.getString(R.string.spROutPriority));

        ConfigPrefsHelper.putSetting(context, R.string.spRStartPriority, jsonDict, editor, context.getString(R.string.spRStartPriority));

        ConfigPrefsHelper.putSetting(context, R.string.spRNavigationPriority, jsonDict, editor, context.getString(R.string.spRNavigationPriority));

        ConfigPrefsHelper.putSetting(context, R.string.spRFunctionalPriority, jsonDict, editor, context.getString(R.string.spRFunctionalPriority));

        ConfigPrefsHelper.putSetting(context, R.string.spREndPriority, jsonDict, editor, context.getString(R.string.spREndPriority));

        ConfigPrefsHelper.putSetting(context, R.string.spRBanPriority, jsonDict, editor, context.getString(R.string.spRBanPriority));

        ConfigPrefsHelper.putSetting(context, R.string.spRToBePrepered, jsonDict, editor, context.getString(R.string.spRToBePrepered));

        editor.putBoolean(context.getString(R.string.spShowAdmobAds), jsonDict.getBoolean(context.getString(R.string.spShowAdmobAds)));

        ConfigPrefsHelper.putSetting(context, R.string.spAdMobAppID, jsonDict, editor, context.getString(R.string.spAdMobAppID));


        ConfigPrefsHelper.putSetting(context, R.string.spAdMobFullScreenAdId, jsonDict, editor, context.getString(R.string.spAdMobFullScreenAdId));

        ConfigPrefsHelper.putSetting(context, R.string.spAdMobBannerAdId, jsonDict, editor, context.getString(R.string.spAdMobBannerAdId));


        editor.putBoolean(context.getString(R.string.spShowStartAppAds), jsonDict.getBoolean(context.getString(R.string.spShowStartAppAds)));

        editor.putBoolean(context.getString(R.string.spShowStartAppReturnAd), jsonDict.getBoolean(context.getString(R.string.spShowStartAppReturnAd)));

        editor.putBoolean(context.getString(R.string.spShowStartAppSplash), jsonDict.getBoolean(context.getString(R.string.spShowStartAppSplash)));

        ConfigPrefsHelper.putSetting(context, R.string.spStartAppDeveloperId, jsonDict, editor, context.getString(R.string.spStartAppDeveloperId));

        ConfigPrefsHelper.putSetting(context, R.string.spStartAppAppID, jsonDict, editor, context.getString(R.string.spStartAppAppID));

        ConfigPrefsHelper.putSetting(context, R.string.spStartAppConsentedCountries, jsonDict, editor, context.getString(R.string.spStartAppConsentedCountries));

        editor.putBoolean(context.getString(R.string.spShowFacebookAds), jsonDict.getBoolean(context.getString(R.string.spShowFacebookAds)));


        ConfigPrefsHelper.putSetting(context, R.string.spFacebookFullScreenAdId, jsonDict, editor, context.getString(R.string.spFacebookFullScreenAdId));

        ConfigPrefsHelper.putSetting(context, R.string.spFacebookBannerAdId, jsonDict, editor, context.getString(R.string.spFacebookBannerAdId));

        try {
            // Rectangle banner IDs are optional for each network; the same pattern is used below
            // for IronSource and AppLovin.
            editor.putString(context.getString(R.string.spFacebookRectangleBannerAdId), jsonDict.getString(context.getString(R.string.spFacebookRectangleBannerAdId)));
        } catch (Exception e) {
        }


        editor.putBoolean(context.getString(R.string.spShowIronSourceAds), jsonDict.getBoolean(context.getString(R.string.spShowIronSourceAds)));

        ConfigPrefsHelper.putSetting(context, R.string.spIronSourceAppID, jsonDict, editor, context.getString(R.string.spIronSourceAppID));


        ConfigPrefsHelper.putSetting(context, R.string.spIronSourceFullScreenAdId, jsonDict, editor, context.getString(R.string.spIronSourceFullScreenAdId));

        ConfigPrefsHelper.putSetting(context, R.string.spIronSourceBannerAdId, jsonDict, editor, context.getString(R.string.spIronSourceBannerAdId));

        try {
            editor.putString(context.getString(R.string.spIronSourceRectangleBannerAdId), jsonDict.getString(context.getString(R.string.spIronSourceRectangleBannerAdId)));
        } catch (Exception e) {
        }


        editor.putBoolean(context.getString(R.string.spShowAppLovinAds), jsonDict.getBoolean(context.getString(R.string.spShowAppLovinAds)));


        ConfigPrefsHelper.putSetting(context, R.string.spAppLovinFullScreenAdId, jsonDict, editor, context.getString(R.string.spAppLovinFullScreenAdId));

        ConfigPrefsHelper.putSetting(context, R.string.spAppLovinBannerAdId, jsonDict, editor, context.getString(R.string.spAppLovinBannerAdId));

        try {
            editor.putString(context.getString(R.string.spAppLovinRectangleBannerAdId), jsonDict.getString(context.getString(R.string.spAppLovinRectangleBannerAdId)));
        } catch (Exception e) {
        }
        // The app-level block runs only when the app link key is present, and every key read
        // inside it is then required.
        if (jsonDict.has(context.getString(R.string.spApplink))) {
            editor.putInt(context.getString(R.string.spPhpExpiryDuration), jsonDict.getInt(context.getString(R.string.spPhpExpiryDuration)));
            ConfigPrefsHelper.putSetting(context, R.string.spApplink, jsonDict, editor, context.getString(R.string.spApplink));
            editor.putInt(context.getString(R.string.spUsesBeforeRate), jsonDict.getInt(context.getString(R.string.spUsesBeforeRate)));
            editor.putBoolean(context.getString(R.string.spSendFacebookAnalytics), jsonDict.getBoolean(context.getString(R.string.spSendFacebookAnalytics)));
            editor.putBoolean(context.getString(R.string.spTrackByFacseookAnalytics), jsonDict.getBoolean(context.getString(R.string.spTrackByFacseookAnalytics)));
            ConfigPrefsHelper.putSetting(context, R.string.spTrackingCategories, jsonDict, editor, context.getString(R.string.spTrackingCategories));
            ConfigPrefsHelper.putSetting(context, R.string.spFacebookAnalyticsCategories, jsonDict, editor, context.getString(R.string.spFacebookAnalyticsCategories));

            ConfigPrefsHelper.putSetting(context, R.string.spFacebookAppID, jsonDict, editor, context.getString(R.string.spFacebookAppID));

            ConfigPrefsHelper.putSetting(context, R.string.spOtherAppsUrl, jsonDict, editor, context.getString(R.string.spOtherAppsUrl));

            editor.putBoolean(context.getString(R.string.spShowOtherApps), jsonDict.getBoolean(context.getString(R.string.spShowOtherApps)));
            // The whole settings object is also kept as one JSON string.
            editor.putString(context.getString(R.string.spAllAppData), jsonDict.toString());


            //store message now
            if (jsonDict.has(context.getString(R.string.spMessageString)) && prefs.getInt(context.getString(R.string.spMessageNo), 0) < jsonDict.getInt(context.getString(R.string.spMessageNo))) {
                // A message is stored only when its number is greater than the stored one (default
                // 0): with stored 3, an incoming 4 is saved and an incoming 3 is skipped, so each
                // message number is saved at most once.
                ConfigPrefsHelper.putSetting(context, R.string.spMessageTitle, jsonDict, editor, context.getString(R.string.spMessageTitle));

                ConfigPrefsHelper.putSetting(context, R.string.spMessageString, jsonDict, editor, context.getString(R.string.spMessageString));

                editor.putInt(context.getString(R.string.spMessageNo), jsonDict.getInt(context.getString(R.string.spMessageNo)));
                editor.putInt(context.getString(R.string.spMessageType), jsonDict.getInt(context.getString(R.string.spMessageType)));
            }
            // Web messages follow the same rule with their own number, independent of the plain
            // message number.
            if (jsonDict.has(context.getString(R.string.spWebMessageURL)) && prefs.getInt(context.getString(R.string.spWebMessageNumber), 0) < jsonDict.getInt(context.getString(R.string.spWebMessageNumber))) {
                editor.putInt(context.getString(R.string.spWebMessageNumber), jsonDict.getInt(context.getString(R.string.spWebMessageNumber)));
                editor.putInt(context.getString(R.string.spWebMessageType), jsonDict.getInt(context.getString(R.string.spWebMessageType)));

                ConfigPrefsHelper.putSetting(context, R.string.spWebMessageURL, jsonDict, editor, context.getString(R.string.spWebMessageURL));

                ConfigPrefsHelper.putSetting(context, R.string.spWebMessageOkURL, jsonDict, editor, context.getString(R.string.spWebMessageOkURL));

                ConfigPrefsHelper.putSetting(context, R.string.spWebMessageTitle, jsonDict, editor, context.getString(R.string.spWebMessageTitle));

                ConfigPrefsHelper.putSetting(context, R.string.spWebMessageString, jsonDict, editor, context.getString(R.string.spWebMessageString));

                editor.putInt(context.getString(R.string.spWebMessageButtons), jsonDict.getInt(context.getString(R.string.spWebMessageButtons)));
            }
            // This single commit writes every staged value, including the ad fields written before
            // this branch.
            editor.commit();
        }

        // The banner is refreshed only while it has an activity that is not finishing.
        if (bannerAd != null && (bannerAd.activity != null && bannerAd.activity.isFinishing() == false)) {
            // The seventh dash-separated field (index 6) of the frequencies string is the banner's
            // frequency; for "1-2-3-4-5-6-0" it is 0 and the banner container is hidden. The
            // string needs at least seven numeric fields, otherwise parsing throws.
            int bannerFrequency = Integer.parseInt(bannerAd.adManager.prefs.getString(bannerAd.adManager.context.getString(R.string.sprAllFrequs), bannerAd.adManager.adConfig.allFrequencies).split("-")[6]);
            if (bannerFrequency == 0)
                bannerAd.adContainer.setVisibility(View.GONE);
            else {
                // A banner is requested only when the container is empty, so an existing banner is
                // not requested again.
                if (bannerAd.adContainer.getChildAt(0) == null)
                    bannerAd.requestBanner();
            }
            TextView tvStopAds = bannerAd.findViewById(R.id.tvStopAds);
            // The listener is attached only when the label goes from hidden to shown, so repeated
            // calls do not reset it.
            if (bannerAd.adManager.prefs.getBoolean(bannerAd.activity.getString(R.string.spShowStopAds), false)) {
                if (tvStopAds.getVisibility() == View.GONE) {
                    tvStopAds.setVisibility(View.VISIBLE);
                    tvStopAds.setOnClickListener(bannerAd);
                }
            } else
                tvStopAds.setVisibility(View.GONE);
        }
    }

    /** Passes the screen's pause and resume to the ad network that asks for them. */
    public void onPause(FragmentActivity activity) {
        IronSource.onPause(activity);
    }

    /**
     * Forwards the resume to IronSource, matching onPause.
     */
    public void onResume(FragmentActivity activity) {
        IronSource.onResume(activity);
    }
}
