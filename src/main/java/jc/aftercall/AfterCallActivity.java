/*
 * Shows the after-call screen. The static appHelper must be non-null before this activity is
 * created, because onCreate reads its prefs before any null check. onCreate applies the language
 * and puts either a one-time what's-new fragment or the after-call fragment into the same
 * container. It then adds a banner and asks for a full-screen ad. The lifecycle callbacks pass
 * pause and resume on to appHelper and free the banner on destroy.
 */
package jc.aftercall;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ads.banner.AdBannerView;

import app.ads.AdConfigLoader;
import app.ads.FullScreenAd;

import java.util.Objects;

import smartroid.pronouncewhoiscalling.R;

import app.aftercall.ui.AfterCallFragment;
import app.aftercall.ui.WhatsNewFragment;

public class AfterCallActivity extends FragmentActivity {
    public static AdConfigLoader appHelper;
    public AfterCallFragment mainFragment;
    public AdBannerView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // If the framework's own creation step throws, the whole process exits instead of
            // going on with a half-built activity.
            super.onCreate(savedInstanceState);
        } catch (Exception ex) {
            System.exit(0);
        }

        setContentView(R.layout.activity_aftercall);
        appHelper.applyLanguage();

        boolean whatsNewshown = appHelper.prefs.getBoolean(
                "wn", false);
        // A false or missing "wn" preference means what's-new is due. This class only reads the
        // flag and never sets it.
        if (!whatsNewshown)
        {

            FragmentManager fragmentManager          = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Putting this replace on the back stack makes Back undo the what's-new fragment
            // rather than closing the activity at once.
            transaction.addToBackStack("whatsNew");
            transaction.replace(R.id.lLMaster,new WhatsNewFragment(), null);
            transaction.commit();
        }
        else {

            // A fresh activity instance starts with mainFragment null, so a new fragment is built
            // around the shared helper.
            if (mainFragment==null)
                mainFragment = new AfterCallFragment(appHelper);

            FragmentManager fragmentManager          = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.lLMaster,mainFragment, null);
            transaction.commit();
        }


        //BAnner
        if (appHelper != null) {
            // The banner size comes from an int preference whose key is a string resource, with 0
            // when it is unset.
            bannerAd = new AdBannerView(this, appHelper, appHelper.prefs.getInt(getString(R.string.spRBanSize), 0));
             LinearLayout lLBannerAds = findViewById(R.id.lLBannerAds);
            lLBannerAds.addView(bannerAd);
            appHelper.sendAnalytics("use", "AfterCallReciver", "After call Shown");
        }

        //Full Screen Ad
        FullScreenAd ad = new FullScreenAd(this, appHelper,false, false);
        ad.requestAdSafe( 1, false);

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.aftercall, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bannerAd is only assigned in onCreate when appHelper was non-null there.
        bannerAd.destroyBanners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no action, so returning true stops further handling.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {

        super.onPause();
        Objects.requireNonNull(appHelper).onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Objects.requireNonNull(appHelper).onResume(this);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
}
