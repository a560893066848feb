/*
 * Shows one banner ad by trying a rotating list of ad networks until one loads or the retry limit
 * is reached. The constructor inflates the layout, styles the optional stop-ads label, sizes
 * adContainer, starts the SDKs and calls requestBanner. requestBanner counts the request, decides
 * from stored frequency strings whether to show it, derives maxRetry and rotationOffset, and calls
 * tryNetwork(0). Each network's load failure, here or in the listener classes, calls
 * tryNetwork(failCount + 1); each success puts that network's view into adContainer and calls
 * showSponsoredLabel. hideBanner ends the chain by hiding this view and destroying the network
 * views.
 */
package ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Banner;

import app.dialog.WebDialog;
import app.ads.AdConfigLoader;
import smartroid.pronouncewhoiscalling.R;

/**
 * Also acts as the click listener of the stop-ads label, which opens the stop-ads web dialog.
 */
public class AdBannerView extends LinearLayout implements View.OnClickListener {

    public AdConfigLoader adManager;
    public AdConfig adConfig;
    /**
     * Any value other than 1 or 2 gets each network's standard banner size, so 0 and unknown
     * values behave alike apart from container height.
     */
    public int adSize = 0; //0 : BANNER  1: LARGE BANNER     2: MEDIUM RECTANGLE
    public FragmentActivity activity;
    public LinearLayout adContainer;
    public AdView adMobView;
    public Banner startAppBanner;
    public com.facebook.ads.AdView facebookView;
    public IronSourceBannerLayout ironSourceView;
    public MaxAdView appLovinView;
    /**
     * Set by destroyBanners and never reset, so once this view is hidden tryNetwork starts no
     * further requests on it.
     */
    public boolean destroyed = false;
    /**
     * failCount holds the current attempt number so that callbacks can ask for the next one;
     * maxRetry is the highest attempt allowed; rotationOffset shifts which priority slot attempt 0
     * uses.
     */
    public int failCount, maxRetry, rotationOffset;

    public AdBannerView(FragmentActivity activity, AdConfigLoader adManager, int adSize) {
        super(activity);

        this.adSize = adSize;
        this.activity = activity;
        this.adManager = adManager;
        // Registers this view on the loader, which then holds a reference to the most recently
        // built banner.
        this.adManager.bannerAd = this;
        adConfig = adManager.adConfig;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Add the banner layout to the screen
        View v = inflater.inflate(R.layout.ads_banner, null);
        v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.addView(v);

        //Setup Stop Ads
        TextView tvStopAds = findViewById(R.id.tvStopAds);
        // The label is shown only when the stored flag is true, with false as the default.
        if (adManager.prefs.getBoolean(activity.getString(R.string.spShowStopAds), false)) {
            if (tvStopAds.getVisibility() == View.GONE)
                tvStopAds.setVisibility(View.VISIBLE);

            tvStopAds.setOnClickListener(this);

            // Pick the stop-ads colours from the use count
            int colourScheme = (adManager.prefs.getInt(activity.getString(R.string.spUseCount), 0)) % 4;
            // Example: a use count of 6 gives 6 % 4 = 2, which is black with red text. A negative
            // count gives a negative remainder, matches no branch, and leaves the layout's own
            // colours.
            if (colourScheme == 0) {
                tvStopAds.setBackgroundColor(activity.getResources().getColor(R.color.wRed));
                tvStopAds.setTextColor(Color.WHITE);
            } else if (colourScheme == 1) {
                tvStopAds.setBackgroundColor(Color.BLACK);
                tvStopAds.setTextColor(Color.WHITE);
            } else if (colourScheme == 2) {
                tvStopAds.setBackgroundColor(Color.BLACK);
                tvStopAds.setTextColor(activity.getResources().getColor(R.color.wRed));
            } else if (colourScheme == 3) {
                tvStopAds.setBackgroundColor(activity.getResources().getColor(R.color.wRed));
                tvStopAds.setTextColor(Color.BLACK);
            }

        } else {
            if ((tvStopAds.getVisibility() == View.VISIBLE))
                tvStopAds.setVisibility(View.GONE);
        }

        //Get Ad Container
        adContainer = findViewById(R.id.lLAds);

        //Set Ad Container Size
        if (adSize == 0) {
            // Size 0 gets a fixed 60dp container and size 2 a fixed 250dp one, while size 1 keeps
            // the layout's height; showSponsoredLabel later replaces the fixed height with
            // wrap-content.
            int h = AppLovinSdkUtils.dpToPx(activity, 60);
            adContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, h));
        } else if (adSize == 2) {
            int h = AppLovinSdkUtils.dpToPx(activity, 250);
            adContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, h));
        }

        // SDK setup and the first request run only while the activity is not finishing, so a
        // closing screen never starts an ad chain.
        if (this.activity != null) {
            if (!this.activity.isFinishing()) {
                initSdks();
                requestBanner();
            }
        }
    }

    /**
     * When AdMob is disabled in the stored flag, with the config value as default, the next
     * attempt starts right away; otherwise the ad is loaded and its listener either advances the
     * chain or shows the view.
     */
    public final void loadAdMob() {
        if (!adManager.prefs.getBoolean(activity.getString(R.string.spShowAdmobAds), adConfig.showAdmobAds)) {

            adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Failed- " + "AdMob" + " - " + "show=false");
            tryNetwork(failCount + 1);

        } else {
            adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Requested- AdMob");
            // The view and its listener are built on the first AdMob attempt only, and later
            // attempts just issue a new load on the same view, so its size is fixed by adSize at
            // creation.
            if (adMobView == null) {

                adMobView = new AdView(activity);
                // Set the ad unit ID and set listeners for events.

                adMobView.setAdUnitId(adManager.prefs.getString(activity.getString(R.string.spAdMobBannerAdId), adConfig.adMobBannerAdId));

                if (adSize == 2)
                    adMobView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                else if (adSize == 1)
                    adMobView.setAdSize(AdSize.LARGE_BANNER);
                else
                    adMobView.setAdSize(AdSize.BANNER);

                adMobView.setAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        tryNetwork(failCount + 1);
                        adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Failed- " + "AdMob");
                        super.onAdFailedToLoad(loadAdError);
                    }

                    @Override
                    public void onAdLoaded() {

                        // Clearing the container first keeps only one network's view in it at a
                        // time.
                        adContainer.removeAllViews();
                        adContainer.addView(adMobView);
                        super.onAdLoaded();
                        showSponsoredLabel();
                        adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Shown- " + "AdMob");
                    }

                });
            }

            adMobView.loadAd(new AdRequest.Builder().build());

        }

    }

    public final void requestBanner() {

        // Without a connection the banner is hidden before the request counter is touched, so
        // offline requests don't advance the frequency count.
        if (!adManager.ensureConnection(false, false, activity, null, null)) {
            adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Requested while no connection");
            hideBanner();

        } else {

            // The banner frequency is the last dash-separated field. For example "3-2-4" gives 4.
            // A non-numeric field throws NumberFormatException.
            String allFrequencies = adManager.prefs.getString(adManager.context.getString(R.string.sprAllFrequs), adConfig.allFrequencies);
            String parts[] = allFrequencies.split("-");
            int bannerFrequency = Integer.parseInt(parts[parts.length - 1]);

            // A frequency of 0 turns banners off.
            if (bannerFrequency == 0) {
                adManager.sendAnalytics("jca", "Show Banner Ad", "Banner Ad Requested- while ShowAds = false");
                hideBanner();
            } else {
                // The counter string holds six dash-separated fields, and the banner uses index 5;
                // a stored string with fewer fields throws ArrayIndexOutOfBoundsException here.
                String counterStr = adManager.prefs.getString(adManager.context.getString(R.string.sprCounts), "0-0-0-0-0-0");
                String counters[] = counterStr.split("-");
                int bannerIdx = 5;

                int currentValue = Integer.parseInt(counters[bannerIdx]) + 1;
                counters[bannerIdx] = currentValue + "";
                // All six fields are written back with the banner counter raised by one. commit
                // writes synchronously, so the next request reads the new count.
                adManager.editor.putString(adManager.context.getString(R.string.sprCounts), counters[0] + "-" + counters[1] + "-" + counters[2] + "-" + counters[3] + "-" + counters[4] + "-" + counters[5]).commit();

                // With frequency 3, request counts 3, 6 and 9 show a banner and the others hide
                // it; frequency 1 shows every request.
                if (bannerFrequency == 1 || currentValue % bannerFrequency == 0) {

                    String allBalanceFactors = adManager.prefs.getString(adManager.context.getString(R.string.spRAllBalanceFactors), adConfig.allBalanceFactors);
                    String balanceFactors[] = allBalanceFactors.split("-");
                    // The balance factor is the modulus for rotationOffset below, so a stored 0
                    // makes that division throw ArithmeticException.
                    int balanceFactor = Integer.parseInt(balanceFactors[bannerIdx]);

                    String allMaxRetry = adManager.prefs.getString(adManager.context.getString(R.string.spRAllMaxRetry), adConfig.allMaxRetry);
                    String maxRetryStrs[] = allMaxRetry.split("-");
                    this.maxRetry = Integer.parseInt(maxRetryStrs[bannerIdx]);

                    // Example: count 6, frequency 3 and balance factor 4 give (6 / 3) % 4 = 2, so
                    // this request's first attempt uses priority slot 2 and later requests start
                    // from other slots.
                    rotationOffset = (currentValue / bannerFrequency) % balanceFactor;
                    tryNetwork(0);
                } else {
                    adManager.sendAnalytics("jca", "Show Banner Ad", "Banner Ad Requested- while ShowAds = false");
                    hideBanner();
                }
            }
        }

    }

    /**
     * Each created network view is destroyed in its own try block, so an exception from one
     * doesn't stop the others. Setting destroyed makes any pending failure callback's tryNetwork
     * call start nothing. The StartApp banner is not destroyed here, only removed with the
     * container's children, and no field is set back to null.
     */
    public void destroyBanners() {

        if (adMobView != null) try {
            adMobView.destroy();
        } catch (Exception e) {
        }
        if (facebookView != null) try {
            facebookView.destroy();
        } catch (Exception e) {
        }
        if (ironSourceView != null) try {
            IronSource.destroyBanner(ironSourceView);
        } catch (Exception e) {
        }
        if (appLovinView != null) try {
            appLovinView.destroy();
        } catch (Exception e) {
        }

        destroyed = true;
        adContainer.removeAllViews();

    }

    /**
     * Runs once per constructed view, before the first request. StartApp is always set up through
     * the loader. IronSource init runs on every call when its flag is true, and that flag defaults
     * to false. AppLovin setup is delegated to the loader.
     */
    public final void initSdks() {

        adManager.initStartApp(activity);

        // AdMob is initialised at most once per process, and only when AdMob ads are enabled.
        if (!AdConfigLoader.admobReady) {
            if (adManager.prefs.getBoolean(adManager.context.getString(R.string.spShowAdmobAds), adConfig.showAdmobAds)) {
                // The static flag is set before initialize, so every later banner in the same
                // process skips AdMob initialisation even if this call fails.
                AdConfigLoader.admobReady = true;
                MobileAds.initialize(adManager.context);
            }
        }

        // Facebook is initialised only when the SDK reports it is not yet initialised and the
        // stored flag, defaulting to the config value, allows it.
        if (!AudienceNetworkAds.isInitialized(adManager.context)) {
            if (adManager.prefs.getBoolean(adManager.context.getString(R.string.spShowFacebookAds), adConfig.showFacebookAds))
                AudienceNetworkAds.initialize(adManager.context);
        }

        if (adManager.prefs.getBoolean(adManager.context.getString(R.string.spShowIronSourceAds), false))
            IronSource.init(activity, adManager.prefs.getString(adManager.context.getString(R.string.spIronSourceAppID), adConfig.ironSourceAppId), IronSource.AD_UNIT.BANNER);

        if (adManager.prefs.getBoolean(adManager.context.getString(R.string.spShowAppLovinAds), adConfig.showAppLovinAds))
            adManager.initAppLovin();
    }


    /**
     * Called on every successful load. Switching the container to wrap-content lets the loaded ad
     * set its own height instead of the fixed 60dp or 250dp from the constructor.
     */
    public void showSponsoredLabel() {

        adContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView sponsoredLabel = findViewById(R.id.tvSponsored);
        sponsoredLabel.setText(activity.getString(R.string.sponsored));

    }

    /**
     * Used for every no-show outcome: no connection, frequency skip, retries exhausted, or a
     * missing priority slot.
     */
    public void hideBanner() {
        setVisibility(GONE);
        destroyBanners();
    }

    /**
     * num is the attempt number. It is stored in failCount before anything else so that callbacks
     * can ask for attempt failCount + 1. With maxRetry 3, attempts 0 to 3 run and attempt 4 hides
     * the banner, so at most four attempts are made.
     */
    public final void tryNetwork(int num) {
        failCount = num;

        if (num > maxRetry) {
            adManager.sendAnalytics("jca", "Show Banner Ad", "All Ad Networks fail");
            hideBanner();
        } else {
            num = num + rotationOffset;
            // The slot is (attempt + rotationOffset) % 4. For example, offset 2 and attempt 3 give
            // 5 % 4 = 1, which is the second letter of the priority string.
            int priorityCount = 4;
            num = num % priorityCount;
            String banPriority = adManager.prefs.getString(activity.getString(R.string.spRBanPriority), adConfig.banPriority);
            String priorities[] = banPriority.split("-");
            // A priority string shorter than the chosen slot ends the chain. For example, "m-f-a"
            // with slot 3 hides the banner without trying the remaining attempts.
            if (priorities.length - 1 < num) {

                hideBanner();

            } else {
                String network = priorities[num];
                // A banner already destroyed starts no request, which also stops the chain.
                if (!destroyed) {
                    Log.e("aaa", "B RQ- N = " + network);
                    // The priority letters are matched without regard to case. A letter outside m,
                    // s, f, i and a starts no request and no next attempt.
                    if (network.equalsIgnoreCase("m")) {
                        loadAdMob();
                    } else if (network.equalsIgnoreCase("s")) {
                        adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Requested- StartApp");
                        // StartApp is off unless its flag is stored as true; its default is false
                        // rather than a config value.
                        if (!adManager.prefs.getBoolean(activity.getString(R.string.spShowStartAppAds), false)) {
                            adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Failed- " + "StartApp" + " - " + "show=false");
                            tryNetwork(failCount + 1);
                        } else {
                            // The banner and its listener are kept across attempts. The listener
                            // reports the result, and the banner is placed in the container right
                            // away.
                            if (startAppBanner == null) {
                                startAppBanner = new Banner(activity, new StartAppBannerListener(this));
                            }
                            RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                            LinearLayout ll = new LinearLayout(activity);
                            ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                            ll.removeAllViews();
                            // A banner kept from an earlier attempt leaves its old wrapper first.
                            if (startAppBanner.getParent() != null)
                                ((ViewGroup) startAppBanner.getParent()).removeView(startAppBanner);
                            ll.addView(startAppBanner, bannerParameters);

                            adContainer.removeAllViews();
                            adContainer.addView(ll);

                        }


                    } else if (network.equalsIgnoreCase("f")) {
                        adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Requested- FaceBook");
                        if (!adManager.prefs.getBoolean(activity.getString(R.string.spShowFacebookAds), adConfig.showFacebookAds)) {
                            adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Failed- " + "Facebook" + " - " + "show=false");
                            tryNetwork(failCount + 1);
                        } else {
                            // The Facebook view is built on the first Facebook attempt only, so
                            // its size and ad unit are fixed then, and each later attempt reuses
                            // it.
                            if (facebookView == null) {

                                if (adSize == 2) {

                                    // For size 2, the rectangle format is used only when a
                                    // rectangle ad unit is stored. With the default "0", the
                                    // ordinary banner unit is used at 90 height instead.
                                    if ((adManager.prefs.getString(activity.getString(R.string.spFacebookRectangleBannerAdId), "0")).equals("0")) {

                                        facebookView = new com.facebook.ads.AdView(activity,
                                                adManager.prefs.getString(activity.getString(R.string.spFacebookBannerAdId), adConfig.facebookBannerAdId), com.facebook.ads.AdSize.BANNER_HEIGHT_90);

                                    } else {

                                        facebookView = new com.facebook.ads.AdView(activity,
                                                adManager.prefs.getString(activity.getString(R.string.spFacebookRectangleBannerAdId), "0"), com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);

                                    }

                                } else if (adSize == 1) {

                                    facebookView = new com.facebook.ads.AdView(activity,
                                            adManager.prefs.getString(activity.getString(R.string.spFacebookBannerAdId), adConfig.facebookBannerAdId), com.facebook.ads.AdSize.BANNER_HEIGHT_90);

                                } else {

                                    facebookView = new com.facebook.ads.AdView(activity,
                                            adManager.prefs.getString(activity.getString(R.string.spFacebookBannerAdId), adConfig.facebookBannerAdId), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                                }

                            }

                            // Each load attaches a new FacebookBannerListener, which either shows
                            // facebookView or moves to the next attempt.
                            facebookView.loadAd(facebookView.buildLoadAdConfig().withAdListener(new FacebookBannerListener(this)).build());
                        }

                    } else if (network.equalsIgnoreCase("i")) {

                        if (!adManager.prefs.getBoolean(activity.getString(R.string.spShowIronSourceAds), false)) {
                            adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Failed- " + "IronSource" + " - " + "show=false");
                            tryNetwork(failCount + 1);

                        } else {
                            adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Requested- IronSource");
                            // The IronSource layout and listener are created once. Later attempts
                            // call loadBanner again on the same layout, with the ad unit read from
                            // the stored value or the config default.
                            if (ironSourceView == null) {
                                if (adSize == 2) {
                                    ironSourceView = IronSource.createBanner(activity, ISBannerSize.RECTANGLE);
                                } else if (adSize == 1) {
                                    ironSourceView = IronSource.createBanner(activity, ISBannerSize.LARGE);
                                } else
                                    ironSourceView = IronSource.createBanner(activity, ISBannerSize.BANNER);
                                ironSourceView.setBannerListener(new IronSourceBannerListener(this));
                            }
                            IronSource.loadBanner(ironSourceView, adManager.prefs.getString(adManager.context.getString(R.string.spIronSourceBannerAdId), adConfig.ironSourceBannerAdId));
                        }

                    } else if (network.equalsIgnoreCase("a")) {
                        if (!adManager.prefs.getBoolean(activity.getString(R.string.spShowAppLovinAds), adConfig.showAppLovinAds)) {
                            adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Failed- " + "AppLovin" + " - " + "show=false");
                            tryNetwork(failCount + 1);
                        } else {
                            adManager.sendAnalytics("jca", "Show Banner Ad", "Ad Requested- AppLovin");
                            // The view is rebuilt whenever it is null, including after
                            // AppLovinBannerListener clears it on a failed load. Size 2 uses the
                            // MREC format at 300x250dp; other sizes use the default format at full
                            // width and 90dp or 50dp height.
                            if (appLovinView == null) {
                                if (adSize == 2)
                                    appLovinView = new MaxAdView(adManager.prefs.getString(adManager.context.getString(R.string.spAppLovinBannerAdId), adConfig.appLovinBannerAdId), MaxAdFormat.MREC, activity);
                                else
                                    appLovinView = new MaxAdView(adManager.prefs.getString(adManager.context.getString(R.string.spAppLovinBannerAdId), adConfig.appLovinBannerAdId), activity);

                                if (adSize == 2) {
                                    int widthPx = AppLovinSdkUtils.dpToPx(activity, 300);
                                    int heightPx = AppLovinSdkUtils.dpToPx(activity, 250);
                                    appLovinView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx));
                                } else if (adSize == 1) {
                                    int heightPx = AppLovinSdkUtils.dpToPx(activity, 90);
                                    appLovinView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, heightPx));
                                } else {
                                    int heightPx = AppLovinSdkUtils.dpToPx(activity, 50);
                                    appLovinView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, heightPx));
                                }
                                appLovinView.setListener(new AppLovinBannerListener(this));

                            }
                            appLovinView.loadAd();

                        }
                    }

                }
            }
        }

    }


    /**
     * Opens the stop-ads web page from the stored link, or the config default, only when
     * ensureConnection reports a connection; otherwise a click does nothing here.
     */
    @Override
    public void onClick(View view) {

        if (adManager.ensureConnection(true, false, activity, null, null)) {
            adManager.showMessage(activity);
            WebDialog webDialog = new WebDialog(adManager, adManager.prefs.getString(activity.getString(R.string.spStopAdsLink), adConfig.stopAdsLink), activity.getString(R.string.stopAds), null, "Stop Ads Web Shown", 1, 4);
            webDialog.show(activity.getFragmentManager(), "WebMessageDialogFragment");
        }

    }


}
