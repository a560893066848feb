package ads.banner;

/**
 * The app's settings and ad defaults: AppConfig fills in the app's own values, the rest are the
 * defaults read when the settings server has not sent a value yet.
 */
public class AdConfig {

    /* ***** the one preferences file of the app ***** */
    public static final String PREFS_NAME = "smartroid.pronouncewhoiscalling_preferences";

    /* ***** set by AppConfig ***** */
    public String serverAddress = "", appLink = "", providerId = "", analyticsKey = "", analyticsId = "",
            versionName = "", facebookAppId = "", bannerId = "", exitBannerId = "", exitBannerText = "",
            exitBannerButton = "", exitBannerHeader = "", exitBannerLink = "", exitBannerImage = "",
            fullscreenId = "", fullscreenFallbackId = "", interstitialId = "", nativeId = "", nativeText = "",
            nativeButton = "", nativeHeader = "", rewardedId = "", rewardedText = "", rewardedButton = "",
            appOpenId = "", appOpenFallbackId = "", testAdId = "", testDeviceId = "";
    /**
     * Set by AppConfig; all five flags start false until then.
     */
    public int configMode;
    public boolean servicesEnabled, analyticsEnabled, interstitialFallback, rewardedEnabled, appOpenEnabled;

    /* ***** settings and analytics ***** */
    public int expiryMinutes = 24 * 60;
    public String category = "app", trackingCategories = "", facebookAnalyticsCategories = "";
    /**
     * Facebook analytics stays off until a setting turns it on.
     */
    public boolean defaultFacebookAnalytics = false, trackByFacebookAnalytics = false;

    /* ***** ads: per type 0-AR 1-splash 2-navigation 3-functional 4-end, then the banner ***** */
    // frequencies of types 0-4, AR screen flag, loading countdown seconds, banner frequency
    public String allFrequencies = "1-1-1-1-1-0-0-1";
    /**
     * Each string holds six dash-separated values: types 0-4, then the banner. With these defaults
     * every full-screen type allows 4 retries and the banner 3.
     */
    public String allBalanceFactors = "1-1-1-1-1-1", allMaxRetry = "4-4-4-4-4-3";
    // network letters: m AdMob, s StartApp, f Facebook, i IronSource, a AppLovin
    public String outPriority = "m-f-a-s", startPriority = "m-f-a-s", navigationPriority = "m-f-a-s",
            functionalPriority = "m-f-a-s", endPriority = "m-f-a-s", banPriority = "m-f-a-s", toBePrepared = "no";
    /**
     * On by default, so each network stays in use until a setting turns it off.
     */
    public boolean showAdmobAds = true, showFacebookAds = true, showAppLovinAds = true;
    /**
     * Ad ids start empty and are read only as defaults until the server sends its own.
     */
    public String admobFullScreenAdId = "", adMobBannerAdId = "", facebookFullScreenAdId = "", facebookBannerAdId = "",
            ironSourceAppId = "", ironSourceFullScreenAdId = "", ironSourceBannerAdId = "", appLovinFullScreenAdId = "",
            appLovinBannerAdId = "", startAppAppId = "", startAppDeveloperId = "", stopAdsLink = "";
}
