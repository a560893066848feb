/*
 * Shows full-screen interstitial ads from AdMob, Facebook Audience Network, StartApp, ironSource
 * and AppLovin, trying networks in an order read per ad type from dash-separated preference
 * strings. requestAd gates each request by a static in-progress flag, the end-ad state,
 * connectivity, a use-count free period and per-type frequency counters, then either starts a
 * loading screen task or calls showNextNetwork from attempt 0. showNextNetwork shows an already
 * loaded ad or starts a load and sets that network's pending flag; load callbacks check the flag
 * to show on arrival, and failure paths call showNextNetwork with retryIndex + 1 until maxRetry
 * attempts are used. release clears the in-progress flag and, for end ads, tears down the screen;
 * dismiss callbacks reload when autoReload is set.
 */
package app.ads;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import ads.banner.ArLoadingTask;
import ads.banner.LoadingScreenTask;
import ads.banner.StartAppDisplayListener;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import smartroid.pronouncewhoiscalling.R;

/**
 * One instance serves one activity and registers itself on its AdConfigLoader; the per-network ad
 * objects and pending flags are instance state, while the in-progress flag is static and shared by
 * all instances.
 */
public class FullScreenAd {
    /**
     * The rotated network index is taken modulo this value, so only the first four entries of a
     * priority string can ever be reached.
     */
    public int priorityCount = 4;
    /**
     * Set by requestAd when a request starts and cleared by release, or by finalize when the
     * owning instance is gone; while set, other non-end requests return 10.
     */
    public static boolean adInProgress = false;
    /**
     * Weak, so holding it does not keep the owning instance alive; finalize uses it to tell
     * whether the flag's owner still exists.
     */
    static WeakReference<FullScreenAd> adOwner = new WeakReference<>(null);
    /**
     * Set when an end ad (type 4) is requested; while set, later requests release and return 3,
     * and only a release with adType 4 clears it.
     */
    public boolean endRequested;
    /**
     * When true, a network without a ready ad is skipped rather than loaded; requestAd forces it
     * true for end ads.
     */
    public boolean onlyIfCached;
    public AdConfigLoader adManager;
    public com.facebook.ads.InterstitialAd facebookAd;
    /**
     * Holds the AdMob ad delivered by onAdLoaded; a non-null value lets showNextNetwork show it at
     * once instead of loading.
     */
    public InterstitialAd admobAd;
    public StartAppAd startAppAd;
    public MaxInterstitialAd appLovinAd;
    /**
     * Computed per request in requestAd and added to the attempt number in showNextNetwork, so
     * successive shown ads can start at different networks.
     */
    public int rotationOffset;

    public FullScreenAd(FragmentActivity activity, AdConfigLoader manager, boolean prepare, boolean autoReload) {
        this.activity = activity;
        this.adManager = manager;
        // initSdks reads adManager and activity, so both must be assigned before this call.
        initSdks();
        this.autoReload = autoReload;
        manager.interstitialAd = this;
        // Preloading happens only when prepare is true and ensureConnection reports success;
        // otherwise the instance is just set up for later requests.
        if(prepare && manager.ensureConnection( false, false, this.activity, "", null)) {
            // A string of network letters, matched case-sensitively with contains: "f" Facebook,
            // "m" AdMob, "s" StartApp, "i" ironSource, "a" AppLovin; for example "fm" preloads
            // Facebook and AdMob, and "no" in any case skips preloading.
            String whatRPrepare = manager.prefs.getString(manager.context.getString(R.string.spRToBePrepered), manager.adConfig.toBePrepared);
            if (!whatRPrepare.equalsIgnoreCase("no")) {
                if (whatRPrepare.contains("f") && manager.prefs.getBoolean(activity.getString(R.string.spShowFacebookAds), manager.adConfig.showFacebookAds)) {
                    // The Facebook ad object is reused if it already exists, so repeated preloads
                    // do not replace it.
                    if (this.facebookAd == null)
                        initFacebookAd();
                    loadFacebookAd();
                }
                if (whatRPrepare.contains("m") && manager.prefs.getBoolean(manager.context.getString(R.string.spShowAdmobAds), manager.adConfig.showAdmobAds)) {
                    if (admobLoadCallback == null)
                        initAdMobLoader();
                    // No show is pending at this point, so the load callback only keeps the result
                    // as a cache for a later request.
                    InterstitialAd.load(manager.context, admobAdUnitId, admobRequest, admobLoadCallback);
                }
                // StartApp and ironSource default to disabled when their show preference has never
                // been stored.
                if (whatRPrepare.contains("s") && manager.prefs.getBoolean(manager.context.getString(R.string.spShowStartAppAds), false)) {
                    if (this.startAppAd == null)
                        this.startAppAd = new StartAppAd(manager.context);
                    loadStartAppAd();
                }
                if (whatRPrepare.contains("i") && manager.prefs.getBoolean(activity.getString(R.string.spShowIronSourceAds), false))
                    loadIronSourceAd();

                if (whatRPrepare.contains("a") && manager.prefs.getBoolean(activity.getString(R.string.spShowAppLovinAds), manager.adConfig.showAppLovinAds)) {
                    if (this.appLovinAd == null)
                        initAppLovinAd();
                    appLovinAd.loadAd();
                    }
                }
            }
        }


    /**
     * SDKs are initialized once the use count reaches the free-start limit, as requestAd then asks
     * for ads. Each network is
     * gated by its show preference, and AdMob and Facebook are guarded so they are initialized
     * only once.
     */
    public void initSdks() {
        // With no stored values the use count defaults to 1 and the limit to 0, so 1 >= 0 and the
        // SDKs are initialized.
        int uc = adManager.prefs.getInt(adManager.context.getString(R.string.spUseCount), 1);
        if (uc >= adManager.prefs.getInt(adManager.context.getString(R.string.spStartFreeLimit), 0)) {
            adManager.initStartApp(activity);
            if (!AdConfigLoader.admobReady && adManager.prefs.getBoolean(adManager.context.getString(R.string.spShowAdmobAds), adManager.adConfig.showAdmobAds)) {
                // The static flag is set before the initialize call, so MobileAds.initialize runs
                // at most once per process through this path.
                AdConfigLoader.admobReady = true;
                MobileAds.initialize(adManager.context);
            }
            if (!AudienceNetworkAds.isInitialized(adManager.context) && adManager.prefs.getBoolean(adManager.context.getString(R.string.spShowFacebookAds), adManager.adConfig.showFacebookAds))
                AudienceNetworkAds.initialize(adManager.context);

            // ironSource initialization needs an activity, so it is skipped when none was given.
            if(this.activity != null && adManager.prefs.getBoolean(adManager.context.getString(R.string.spShowIronSourceAds), false)) {
                IronSource.init(this.activity, adManager.prefs.getString(adManager.context.getString(R.string.spIronSourceAppID), adManager.adConfig.ironSourceAppId), IronSource.AD_UNIT.INTERSTITIAL);
            }
            if(this.activity != null && adManager.prefs.getBoolean(adManager.context.getString(R.string.spShowAppLovinAds), adManager.adConfig.showAppLovinAds))
                adManager.initAppLovin();
            }
        }


    public final void initFacebookAd(){
        // The ad id comes from preferences, falling back to the loaded ad configuration when no
        // preference is stored.
        facebookAd = new com.facebook.ads.InterstitialAd(adManager.context, adManager.prefs.getString(adManager.context.getString(R.string.spFacebookFullScreenAdId), adManager.adConfig.facebookFullScreenAdId));
    }

    public String admobAdUnitId;
    /**
     * Builds the request, ad unit id and load callback together; callers test admobLoadCallback
     * for null to know whether this has already run.
     */
    public final void initAdMobLoader(){
        admobRequest = new AdRequest.Builder().build();
        admobAdUnitId = adManager.prefs.getString(adManager.context.getString(R.string.spAdMobFullScreenAdId), adManager.adConfig.admobFullScreenAdId);
        admobLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                if (interstitialAd != null ) {
                    admobAd = interstitialAd;
                    // The full-screen callback is attached before any show so dismissal and show
                    // failures reach AdShowCallback for this instance.
                    admobAd.setFullScreenContentCallback(new AdShowCallback(FullScreenAd.this));
                    // Only a request that started this load shows the ad; otherwise it stays in
                    // admobAd for showNextNetwork to show from cache.
                    if(admobShowPending){
                        try {
                            // canShowAd may release the request and return false, in which case
                            // nothing is shown.
                            if(!canShowAd())
                                return;
                            admobAd.show(activity);
                            adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Shown - AdMob - type = " + adType);


                        } catch (Exception e) {
                            adManager.sendAnalytics("jca", "Show Full Screen Ad", "AdMob Show Exception - " +e.getMessage());
                            // The flag is still set here, so a failed show moves on to the next
                            // network in the sequence.
                            if(admobShowPending)
                                showNextNetwork(retryIndex + 1, adType);
                            }
                        admobShowPending = false;
                        }
                    else {
                        adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Cached - Admob");
                    }
                } else {
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Failed - Admob Load Error");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Only a pending request moves on after a failed load; a failed preload is just
                // reported.
                if (admobShowPending) {
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Failed - Admob - type = " + adType);
                    admobShowPending = false;
                    // The pending flag is cleared before moving on so a late success for this load
                    // does not show an ad for an abandoned attempt.
                    showNextNetwork(retryIndex + 1, adType);
                }
                else{
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Cach Failed - Admob");
                }
            }
        };
    }


    public void initAppLovinAd(){
        // The ad unit id comes from preferences with the configured default; the listener set
        // below handles both preloads and pending shows.
        appLovinAd = new MaxInterstitialAd(adManager.prefs.getString(adManager.context.getString(R.string.spAppLovinFullScreenAdId), adManager.adConfig.appLovinFullScreenAdId), activity);
        appLovinAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad)
                {
                if (appLovinShowPending) {
                    // Cleared before showing so a later automatic reload of the same ad is cached
                    // instead of shown.
                    appLovinShowPending = false;
                    try {
                        if (!canShowAd())
                            return;
                        appLovinAd.showAd();
                        adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Shown - AppLovin - type ="+ adType);
                        } catch (final Exception e) {
                        // A show exception counts as a failed attempt and continues with the next
                        // network.
                        showNextNetwork(retryIndex + 1, adType);
                        adManager.sendAnalytics("jca", "Exception", "AppLovin Ad Exception = "+ e.toString());
                        }
                    }
                }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
                {
                if(appLovinShowPending) {
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Failed - AppLovin - type = " + adType);
                    appLovinShowPending = false;
                    showNextNetwork(retryIndex + 1, adType);
                    }
                else{
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Cach Failed - AppLovin");
                    }
                }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
                {
                // A failed display ends the request the same way as a dismissal, and autoReload
                // then starts a new load for the next request.
                release();
                if(autoReload)
                    appLovinAd.loadAd();

                }

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad) {
                // After the user closes the ad the request is released; with autoReload a fresh ad
                // is loaded so the next request can show from cache.
                release();
                if(autoReload)
                    appLovinAd.loadAd();
                }

            @Override
            public void onAdDisplayed(final MaxAd ad) {}
            });

        }

    public AdRequest admobRequest;
    public InterstitialAdLoadCallback admobLoadCallback;

    public FragmentActivity activity;
    /**
     * The pending flags record that a request started this network's load and wants the ad shown
     * as soon as it arrives.
     */
    public boolean facebookShowPending;
    public boolean admobShowPending;
    public boolean startAppShowPending;
    public boolean ironSourceShowPending;
    public boolean appLovinShowPending;
    /**
     * The ad type of the current request, also used as the index into every per-type
     * dash-separated preference string.
     */
    public int adType;
    /**
     * The attempt number of the current request before rotation; callbacks continue with
     * retryIndex + 1.
     */
    public int retryIndex;
    /**
     * Attempts allowed per request, read per type in requestAd; showNextNetwork releases once the
     * attempt number reaches it.
     */
    public int maxRetry;
    public boolean autoReload;
    /**
     * Epoch milliseconds at which a Facebook ad was last cached without a pending show; 0 until
     * then.
     */
    public long facebookCachedAt = 0;

    /**
     * Each call builds a new listener and starts a load on facebookAd, so facebookAd must already
     * exist, as every caller ensures.
     */
    public void loadFacebookAd(){
        InterstitialAdListener facebookListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // A pending request moves on to the next network when the load fails; a failed
                // preload is only reported.
                if (facebookShowPending) {
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Failed - FaceBook - type = " + adType);
                    facebookShowPending = false;
                    showNextNetwork(retryIndex + 1, adType);
                }
                else{
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Cach Failed - FaceBook");
                    }
                }

            @Override
            public void onAdLoaded(Ad ad) {
                if(facebookShowPending) {
                    // Cleared before showing so the automatic reload after dismissal only caches.
                    facebookShowPending = false;
                    try {
                        if(!canShowAd())
                            return;
                        facebookAd.show();
                        adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Shown - FaceBook"+ " - type ="+ adType);

                   }
                    catch (Exception e){
                        showNextNetwork(retryIndex + 1, adType);
                        adManager.sendAnalytics("jca", "Exception", "FaceBook Ad Exception = " + e.toString());
                        }
                    }
                else
                   {
                    Calendar c = Calendar.getInstance();
                    // The cache time is recorded only for preloaded ads; showNextNetwork compares
                    // it with the current time to decide whether the ad is too old.
                    facebookCachedAt = c.getTimeInMillis();



                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Cached - FaceBook");}

                    }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal ends the request; with autoReload a new ad is requested at once so a
                // later request can show from cache.
                release();
                if(autoReload)
                    loadFacebookAd();
                }
            };

        // The listener is attached through the load configuration, so it applies to this load
        // only.
        facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(facebookListener).build());
        }


    public void loadIronSourceAd(){
        // The ironSource listener is global to the SDK, so each call replaces whatever listener
        // was registered before.
        IronSource.setInterstitialListener(new InterstitialListener() {
            // Invoked when Interstitial Ad is ready to be shown after load function was called
            @Override
            public void onInterstitialAdReady() {
                if(ironSourceShowPending) {
                    ironSourceShowPending = false;
                    try {
                        if(!canShowAd())
                            return;

                        // The placement name is read from preferences, falling back to the
                        // configured default.
                        IronSource.showInterstitial((adManager.prefs.getString(adManager.context.getString(R.string.spIronSourceFullScreenAdId), adManager.adConfig.ironSourceFullScreenAdId)));
                        adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Shown - IronSource"+ " - type ="+ adType);

                        }
                    catch (Exception e){
                        showNextNetwork(retryIndex + 1, adType);
                        adManager.sendAnalytics("jca", "Exception", "IronSource Ad Exception = " + e.toString());
                    }
                }
            }

            // Invoked when Interstitial load fails
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                if(ironSourceShowPending) {
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Failed - IronSource - type = " + adType);
                    ironSourceShowPending = false;
                    // IronSource.onPause is called for the activity before the request moves on to
                    // the next network.
                    IronSource.onPause(activity);
                    showNextNetwork(retryIndex + 1, adType);
                }
                else {
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Cach Failed - ironSource");
                }
            }

            //Invoked when the Interstitial Ad Unit has opened
            @Override
            public void onInterstitialAdOpened() {
            }

            //Invoked when the ad was shown
            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            // Invoked when the Interstitial is Clicked
            @Override
            public void onInterstitialAdClicked() {
            }

            //Invoked when the Interstitial Ad Unit has closed
            @Override
            public void onInterstitialAdClosed() {

                // Closing the ad ends the request; autoReload then loads the next interstitial so
                // a later request can find it ready.
                release();

                if(autoReload)
                    IronSource.loadInterstitial();
            }

            //Invoked when the ad fails to show
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {

            }
        });

        // Initialization runs again on every load before loadInterstitial, so this method works
        // even when initSdks skipped ironSource.
        IronSource.init(this.activity, adManager.prefs.getString(adManager.context.getString(R.string.spIronSourceAppID),adManager.adConfig.ironSourceAppId), IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.loadInterstitial();
        }

    /**
     * Clears the static in-progress flag when the instance that set it is collected, so a lost
     * instance cannot block ads forever.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // If a newer instance has taken ownership of the flag, the reference is still live and the
        // flag is left as it is.
        if (adOwner.get() == null)
            adInProgress =false;
        }

    public final void loadStartAppAd(){
        // The listener passed here handles this load only; its display listener ends the request
        // when the ad is hidden.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                if(startAppShowPending) {
                    // canShowAd releases the request when it returns false, so nothing further
                    // happens here.
                    if (!canShowAd())
                        return;
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                            release();
                            if(autoReload)
                                loadStartAppAd();
                        }

                        @Override
                        public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {

                        }

                        @Override
                        public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

                        }

                        @Override
                        public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                            // A StartApp ad that was received but not displayed counts as a failed
                            // attempt.
                            showNextNetwork(retryIndex + 1, adType);
                        }

                    }
                    );

                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Shown - StartApp - type = " + adType);
                    // With autoReload the pending flag is cleared and a fresh ad is loaded without
                    // a listener, so it is kept only as cache.
                    if(autoReload) {
                        startAppShowPending = false;
                        startAppAd.loadAd();
                    }
                }
                else
                    {
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Cached - StartApp");
                   }
                }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                // A failed load moves a pending request on to the next network; a failed preload
                // is only reported.
                if(startAppShowPending) {
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Failed- StartApp - type = " + adType);
                    startAppShowPending = false;
                    showNextNetwork(retryIndex + 1, adType);
                }
                else {
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Cach Failed- StartApp");

                    }
                }
            });
        }

    public final void release(){
        // Cleared first so a later request can start even if the teardown below throws.
        adInProgress = false;
        // Full AR and end ads turn off autoReload, so their dismissal does not load another ad.
        if((adType == 4 || adType == 0))
            autoReload = false;
        // An end ad finishes the session: the end state is reset, the Facebook ad and banners are
        // destroyed and the activity is finished, with all exceptions ignored.
        if(adType == 4){
            try {
                endRequested = false;
                if (facebookAd != null)
                    facebookAd.destroy();
                if(this.adManager.bannerAd != null )
                    adManager.bannerAd.destroyBanners();
                if (activity != null && !activity.isFinishing())
                    activity.finish();
                }
            catch(Exception e){}
            }
        }

    // For AR ads (type 0) the AR screen must be visible when it is enabled; for other types the loading countdown is shown first.
    public final boolean canShowAd(){

        if (adType == 0) {

            // A dash-separated string indexed by ad type; index 5 switches the AR screen
            // requirement and index 6 holds the loading countdown in seconds, so in
            // "2-3-1-4-1-1-5" the AR screen is required and the countdown is 5.
            String allFrequencies = adManager.prefs.getString(adManager.context.getString(R.string.sprAllFrequs), adManager.adConfig.allFrequencies);
            String[] allFrequnce = allFrequencies.split("-");
            // When index 5 is anything but "1" an AR ad can be shown at once; when it is "1" the
            // AR screen must be visible, otherwise the request is released.
            if (!allFrequnce[5].equals("1") || ArActivity.isVisible) {
                return true;
                } else {
                release();
                return false;
                }
            }
        else {
            // A missing or finishing activity cannot host the ad, so the request is released and
            // false returned.
            if( activity == null ||  activity.isFinishing())
                {
                release();
                return  false;
                }
            // Off the main thread this sleeps one second for each remaining count. On the main
            // thread it does not wait: the loading screen counts down on its own and closes.
            LoadingArActivity.adFinished = true;
            for (int remaining = Looper.myLooper() == Looper.getMainLooper() ? 0 : LoadingArActivity.adCount; remaining > 0; remaining--) {
                try {

                    // The countdown text replaces "xx" with the current LoadingArActivity.adCount.
                    String text = activity.getString(R.string.loadingAdCount).replace("xx", "" + LoadingArActivity.adCount);
                    LoadingArActivity.adCountView.setText(text);
                    Thread.sleep(1000);
                    LoadingArActivity.adCountView.setText(text);
                } catch (Exception e) {
                }
                // The shared count is read again after each sleep, so the wait stops early once it
                // drops below 1.
                if (LoadingArActivity.adCount < 1)
                    break;
            }
            return  true;
        }
    }

    // Result codes: 1 skipped by frequency, 2 no connection, 3 ended or end ad in progress, 4 requested,
    // 5 skipped after splash, 6 frequency disabled, 7 free start period, 10 another ad in progress,
    // 11 deferred to the loading screen.
    public final int requestAd( int iAdType, boolean onlyIfCached){

        // Another request is still running; a non-end request gets 10, but once an end ad has been
        // requested, or when this is an end ad, the running request is released and 3 returned.
        if( adInProgress ) {
            if(!endRequested && iAdType != 4)
                return 10;

            else {
                // Setting adType to 4 first makes release perform the end-ad teardown.
                if(iAdType == 4)
                    adType = iAdType;
                release();
                return 3;
                }
            }

        adInProgress = true;
        // Records this instance as the flag's owner so finalize can clear the flag if the instance
        // is collected.
        adOwner = new WeakReference<>(this);

        adType = iAdType;
        // End ads are shown only from cache, so no network load is started while the screen is
        // closing.
        if(iAdType == 4)
            this.onlyIfCached = true;
        else
            this.onlyIfCached = onlyIfCached;

        // Checked after the flag is taken so the release below also clears it.
        if(endRequested){
            release();
            return 3;
            }
        if(iAdType == 4)
            endRequested = true;
        // The first splash or navigation request after a splash ad is consumed without showing
        // anything, so the user does not get two ads back to back. The flag is cleared so only one
        // request is skipped.
        if((iAdType == 1 || iAdType == 2) && adManager.splashShown){
            // The flag is cleared here so only the first matching request after a splash ad is
            // skipped.
            adManager.splashShown = false;
            release();
            return 5;
            }
        // Every early return from here on releases first, so the in-progress flag is never left
        // set by a rejected request.
        if(!adManager.ensureConnection( false, false, activity, null, null)) {
            adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Requested while no connection- type - " + adType);

            release();
            return 2;
            }

        int uc = adManager.prefs.getInt(adManager.context.getString(R.string.spUseCount), 1);
        // During the free period set by the start-free limit, requests return 7. initSdks uses the
        // opposite comparison, so the SDKs are initialized from the first count that requests ads.
        if (uc < adManager.prefs.getInt(adManager.context.getString(R.string.spStartFreeLimit), 0)) {
            release();
            return 7;}

        // Per-type request counters stored as six dash-separated numbers, indexed by adType.
        String sprCounts = adManager.prefs.getString(adManager.context.getString(R.string.sprCounts), "0-0-0-0-0-0");
        String[] counts = sprCounts.split("-");
        int count = Integer.parseInt(counts[adType]);

        String[] allFrequnce = adManager.prefs.getString(adManager.context.getString(R.string.sprAllFrequs), adManager.adConfig.allFrequencies).split("-");
        int frequency = Integer.parseInt(allFrequnce[adType]);
        // The counter is incremented and saved before the frequency checks, so it counts every
        // request that gets this far, whether or not an ad follows.
        counts[adType] = "" + ++count;
        // commit writes synchronously, so the new count is stored before any ad is attempted.
        adManager.editor.putString(adManager.context.getString(R.string.sprCounts), ""+counts[0]+"-"+counts[1]+"-"+counts[2]+"-"+counts[3]+"-"+counts[4]+"-"+counts[5]).commit();
        // A frequency of 0 or less disables this ad type; the counter has already been
        // incremented.
        if (frequency  < 1){
            release();
            return 6;}
        // Frequency 1 shows on every request; otherwise only each frequency-th request continues,
        // e.g. with frequency 3 counts 1 and 2 return 1 and count 3 goes on.
        if (!(frequency == 1 || count % frequency == 0)){

            release();
            return 1;

            }
        String allBalanceFactors = adManager.prefs.getString(adManager.context.getString(R.string.spRAllBalanceFactors), adManager.adConfig.allBalanceFactors);
        String[] balanceFactorArray = allBalanceFactors.split("-");
        int balanceFactor =  Integer.parseInt(balanceFactorArray[adType]);

        String allMaxRetry = adManager.prefs.getString(adManager.context.getString(R.string.spRAllMaxRetry), adManager.adConfig.allMaxRetry);
        String[] maxRetryArray = allMaxRetry.split("-");
        maxRetry = Integer.parseInt(maxRetryArray[adType]);

        // Example: count 9, frequency 3, balance factor 2 gives (9 / 3) % 2 = 1, so this ad starts
        // one network further along the priority string than the ad at count 6. A balance factor
        // of 0 throws ArithmeticException, which requestAdSafe reports as 9.
        rotationOffset = (count / frequency) % balanceFactor;

        // An AR ad whose AR screen is required but not visible is handed to ArLoadingTask with
        // this instance; the in-progress flag stays set, so the task's ad attempt counts as this
        // request.
        if(adType ==0 && !ArActivity.isVisible && allFrequnce[5].equals("1")){
            new ArLoadingTask(this, 0, iAdType).execute(true);
            return 11;
            }

        // For other types a countdown value other than "0" opens the loading screen and hands the
        // request to LoadingScreenTask; the flag stays set for the deferred attempt.
        if(adType !=0 && !LoadingArActivity.isVisible && !  allFrequnce[6].equals("0")){
            LoadingArActivity.adCount = Integer.parseInt(allFrequnce[6]);
            Intent i = new Intent();
            i.setClass(adManager.context,  LoadingArActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adManager.context.startActivity(i);
            new LoadingScreenTask(this, adType).execute(true);
            return 11;
            }

        // The sequence starts at attempt 0; the rotation offset decides which network that is.
        showNextNetwork(0, adType);
        return 4;

        }

    // Returns 9 when the request throws.
    public int requestAdSafe( int adType, boolean mustCached){
        int result;
        try {
            // Any exception from requestAd is reported to analytics and turned into result 9.
            result = requestAd(adType, mustCached);
            }
        catch (Exception e){
            adManager.sendAnalytics("jca", "Show Full Screen Ad", "Full Screen Not Shown-Exception = " + e.toString());
            result = 9;
            }
        return result;
        }

    public final void showNextNetwork(int i, int type){
        // Attempts run from 0 to maxRetry - 1; e.g. with maxRetry 3 the fourth call, i = 3,
        // releases the request, and a maxRetry of 0 releases at once.
        if(i > maxRetry-1){
            release();
            return;
            }
        // The attempt number is stored before rotation, so callbacks continue the sequence rather
        // than the rotated index.
        retryIndex = i;
        String typePriority;
        switch(type){
            //adType  ==>  0-Full AR, 1-Splash, 2- navigation, 3-Functional 4-End
            case 1 : typePriority = adManager.prefs.getString(adManager.context.getString(R.string.spRStartPriority), adManager.adConfig.startPriority);
                break;
            case 2 : typePriority = adManager.prefs.getString(adManager.context.getString(R.string.spRNavigationPriority), adManager.adConfig.navigationPriority);
                break;
            case 3: typePriority = adManager.prefs.getString(adManager.context.getString(R.string.spRFunctionalPriority), adManager.adConfig.functionalPriority);
                break;
            case 4: typePriority = adManager.prefs.getString(adManager.context.getString(R.string.spREndPriority), adManager.adConfig.endPriority);
                break;
            // Ad type 0 and any unknown type use the fallback priority string.
            default : typePriority = adManager.prefs.getString(adManager.context.getString(R.string.spROutPriority), adManager.adConfig.outPriority);
                break;
            }
        String[] prioritySerie = typePriority.split("-");
        // Example: attempt 1 with rotationOffset 2 gives index 3; attempt 3 with offset 2 gives (3
        // + 2) % 4 = 1.
        i = (i + rotationOffset) % priorityCount ;
        // A rotated index beyond the priority string ends the request, e.g. index 3 in "m-f"
        // releases without trying further.
        if(i < prioritySerie.length) {


            String priority = prioritySerie[i];

            // Logs the network letter and ad type of each attempt.
            Log.e("aaa", "FSC RQ - N = "+ priority + "- T= "+ type);

            if (priority.equalsIgnoreCase("m")) {
                adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Requested - Admob - type - " + adType);
                // A disabled network is skipped and counts as one attempt.
                if(adManager.prefs.getBoolean(adManager.context.getString(R.string.spShowAdmobAds), adManager.adConfig.showAdmobAds)) {
                    // When onlyIfCached is set, no loader is created and no load is started, so
                    // AdMob without a loaded ad counts as having no cache and the next network is tried.
                    if (admobLoadCallback == null && !onlyIfCached)
                        initAdMobLoader();
                    // With onlyIfCached, an AdMob ad that is not already loaded is skipped: either
                    // the loader was never created or no ad is held.
                    if (admobLoadCallback == null || onlyIfCached && admobAd == null) {
                        adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Show fail because no cach - While OnlyIFCached = true- type = " + adType);

                        showNextNetwork(retryIndex + 1, adType);
                        }
                    else if (admobAd != null) {
                        if (canShowAd()) {
                            try {
                                admobAd.show(activity);
                                } catch (Exception e) {
                                showNextNetwork(retryIndex + 1, adType);
                                }
                            adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Shown - AdMob - type = " + adType);

                            }
                        }
                    else {
                        try {
                            // The pending flag is set only after load returns, so a load that
                            // throws moves on without marking AdMob as pending.
                            InterstitialAd.load(adManager.context, admobAdUnitId, admobRequest, admobLoadCallback);
                            admobShowPending = true;
                            } catch (Exception e) {
                            showNextNetwork(retryIndex + 1, adType);
                            }
                        }
                    }
                else{
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Requested - Admob - While show = false - type - " + adType);
                    showNextNetwork(retryIndex + 1, type);
                    }
                }

            else if (priority.equalsIgnoreCase("s")) {
                if(adManager.prefs.getBoolean(adManager.context.getString(R.string.spShowStartAppAds), false)) {
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Requested - StartApp - type - " + adType);
                    // StartApp is created on demand only when a load is allowed; with onlyIfCached
                    // and no object yet, the network is skipped below.
                    if (startAppAd == null && !onlyIfCached)
                        startAppAd = new StartAppAd(adManager.context);
                    if (startAppAd == null) {

                        adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Show fail because no cach - startApp  type - " + adType);
                        showNextNetwork(retryIndex + 1, type);
                        }
                    else if (startAppAd.isReady()) {
                        if (canShowAd()) {
                            // StartAppDisplayListener receives this instance to handle the outcome
                            // of the display.
                            startAppAd.showAd(new StartAppDisplayListener(this));
                            adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Shown - StartApp - type = " + adType);

                            }
                        }
                    else {
                        if (onlyIfCached) {

                            adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Show fail because no cash - startApp  type - " + adType);

                            // The flag is cleared so a later receive from an earlier load does not
                            // show an ad for this request.
                            startAppShowPending = false;
                            showNextNetwork(retryIndex + 1, adType);
                            }
                        else {
                            // The flag is set before the load starts so onReceiveAd shows the ad
                            // when it arrives.
                            startAppShowPending = true;
                            loadStartAppAd();
                            }
                        }
                    }
                else{
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Requested - StartApp - While show = false - type - " + adType);
                    showNextNetwork(retryIndex + 1, type);
                    }
                }
            else if (priority.equalsIgnoreCase("f")) {
                if(adManager.prefs.getBoolean(adManager.context.getString(R.string.spShowFacebookAds), adManager.adConfig.showFacebookAds)) {
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Requested - FaceBook - type - " + adType);
                    if (facebookAd == null && !onlyIfCached)
                        initFacebookAd();
                    // Still null only when onlyIfCached prevented creating the Facebook ad, so
                    // there can be no cached ad.
                    if (facebookAd == null) {
                        adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Show fail because- Facebook = null -Type = " + adType);
                        facebookShowPending = false;
                        showNextNetwork(retryIndex + 1, adType);
                        }
                    else if (facebookAd.isAdLoaded()) {
                        Calendar c = Calendar.getInstance();
                        Calendar cachedAt = Calendar.getInstance();
                        cachedAt.setTimeInMillis(facebookCachedAt);
                        // A cache time 55 minutes later is the limit, e.g. an ad cached at 10:00
                        // and requested at 10:56 is reloaded with a pending show instead of shown.
                        cachedAt.add(Calendar.MINUTE, 55);
                            // A cached Facebook ad older than 55 minutes is reloaded before showing
                            if(c.compareTo(cachedAt) > 0) {
                                facebookShowPending = true;
                                loadFacebookAd();
                                }
                            else {
                                try{
                                    if (canShowAd()) {
                                        facebookAd.show();
                                        adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Shown - FaceBook"+ " - type ="+ adType);
                                        }
                                    }
                                catch (Exception e){

                                    showNextNetwork(retryIndex + 1, adType);
                                    adManager.sendAnalytics("jca", "Exception", "FaceBook Ad Exception = " + e.toString());
                                    }
                                }
                        }
                    else {
                        // Without a loaded Facebook ad, onlyIfCached skips the network; otherwise
                        // a load starts and onAdLoaded shows the ad.
                        if (onlyIfCached) {
                            adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Show fail because no cash - Facebook -Type = " + adType);
                            showNextNetwork(retryIndex + 1, adType);
                            }
                        else{
                            facebookShowPending = true;
                            loadFacebookAd();
                            }
                        }
                    }
                else{
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Requested - FaceBook - While show = false - type - " + adType);
                    showNextNetwork(retryIndex + 1, type);
                    }
                }

            else if (priority.equalsIgnoreCase("i")) {
                if(adManager.prefs.getBoolean(adManager.context.getString(R.string.spShowIronSourceAds), false)) {
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Requested - ironSource" + " - type - "+ adType);

                    // Readiness is asked of the ironSource SDK itself, since this class holds no
                    // ironSource ad object.
                    if (IronSource.isInterstitialReady()) {
                        try{
                            if (canShowAd()) {
                                IronSource.showInterstitial((adManager.prefs.getString(adManager.context.getString(R.string.spIronSourceFullScreenAdId), adManager.adConfig.ironSourceFullScreenAdId)));
                                adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Shown - IronSource"+ " - type ="+ adType);
                                }
                            }
                        catch (Exception e){
                            showNextNetwork(retryIndex + 1, adType);
                            adManager.sendAnalytics("jca", "Exception", "IronSource Ad Exception = " + e.toString());
                            }
                        }
                    else {
                        if (onlyIfCached) {
                            adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Show fail because no cash - IronSource -Type = " + adType);
                            showNextNetwork(retryIndex + 1, adType);
                            }
                        else
                            {
                            // loadIronSourceAd registers the listener that sees this flag and
                            // starts the load.
                            ironSourceShowPending = true;
                            loadIronSourceAd();
                            }
                        }
                    }
                else {

                        adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Requested - ironSource - While show = false - type - " + adType);
                        showNextNetwork(retryIndex + 1, type);
                    }
                }

            else if (priority.equalsIgnoreCase("a")) {
                if(adManager.prefs.getBoolean(adManager.context.getString(R.string.spShowAppLovinAds), adManager.adConfig.showAppLovinAds)) {
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Requested - AppLovin - type - " + adType);
                    // Unlike the other networks the AppLovin ad is created even when onlyIfCached
                    // is set; a fresh object is not ready, so the request moves on below.
                    if (appLovinAd == null)
                        initAppLovinAd();
                    if (appLovinAd.isReady()) {
                        try{
                            if (canShowAd()) {
                                appLovinAd.showAd();
                                adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Shown - AppLovin"+ " - type ="+ adType);
                                }
                            }
                        catch (Exception e){
                            showNextNetwork(retryIndex + 1, adType);
                            adManager.sendAnalytics("jca", "Exception", "AppLovin Ad Exception = " + e.toString());
                            }
                        }
                    else {
                        // With onlyIfCached an AppLovin ad that is not ready is skipped instead of
                        // loaded.
                        if (onlyIfCached) {
                            adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Show fail because no cash - AppLovin -Type = " + adType);
                            showNextNetwork(retryIndex + 1, adType);
                            }
                        else
                            {
                            // The flag is set before loadAd so the listener's onAdLoaded shows the
                            // ad for this request.
                            appLovinShowPending = true;
                            appLovinAd.loadAd();
                            }
                        }
                    }
                else {
                    adManager.sendAnalytics("jca", "Show Full Screen Ad", "Ad Requested - iAppLovin - While show = false - type - " + adType);
                    showNextNetwork(retryIndex + 1, type);
                    }
                }
            else
                showNextNetwork(retryIndex + 1, type);
            }
        else{
            // The priority string has no entry at the rotated index, so the request ends with no
            // ad shown.
            release();
            }
        }
    }
