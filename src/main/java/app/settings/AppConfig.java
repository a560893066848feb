/*
 * Fills the ad, analytics and dialog settings inherited from AdConfig with fixed defaults: strings
 * blank, the service, analytics, rewarded, app-open and interstitial-fallback flags on, and config
 * mode 1.
 */
package app.settings;

import android.content.Context;
import android.content.pm.PackageManager;

import smartroid.pronouncewhoiscalling.R;

import ads.banner.AdConfig;

import app.dialog.DialogConfig;

public class AppConfig extends AdConfig {

	public AppConfig (Context context) {	
		
		// Also resets the static DialogConfig.dialogText, so creating a config changes that field
		// for every reader.
		DialogConfig.dialogText = "";
		
		serverAddress = "";
		configMode = 1;
		appLink = "";
		providerId = "";

		servicesEnabled = true;
		analyticsEnabled = true;
		
		analyticsKey = "";
		
		analyticsId = "";
		// The version comes from the installed package's versionName; a failed lookup leaves it
		// blank rather than throwing.
		try {
			versionName = "" + context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionName = "";
		}
		facebookAppId = context.getString(R.string.facebook_app_id);
		
		bannerId = "";
		
		exitBannerId = "";
		exitBannerText =  "";
		exitBannerButton =  "";
		exitBannerHeader = "";
		exitBannerLink = "";
		exitBannerImage = "";
		
		fullscreenId = "";
		fullscreenFallbackId = "";
		interstitialId = "";
		
		interstitialFallback = true;
		
		nativeId = "";
		nativeText = "";
		nativeButton = "";
		nativeHeader = "";
		
		rewardedEnabled = true;
		rewardedId = "";
		rewardedText = "";
		rewardedButton = "";
		
		appOpenId = "";
		appOpenFallbackId = "";
		appOpenEnabled = true;
		
		testAdId = "";
		testDeviceId = "";
	}
	
}
