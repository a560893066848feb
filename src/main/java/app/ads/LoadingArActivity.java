/*
 * Shows a loading screen for a full-screen ad, with a count label and a close button, and starts
 * LoadingArLoadTask every time the screen becomes visible. Its state lives in static fields
 * reachable through the class; finish clears that state and releases FullScreenAd.adInProgress so
 * another full-screen ad can begin.
 */
package app.ads;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ads.banner.LoadingArLoadTask;

import smartroid.pronouncewhoiscalling.R;

public class LoadingArActivity extends FragmentActivity {
    public static boolean adFinished, isVisible;
    public static FragmentActivity instance;
    public static int adCount;
    public static TextView adCountView;

    @Override
    public void finish() {
        // Resets all static state regardless of which instance is finishing, so adCount starts
        // again from 0.
        super.finish();
        FullScreenAd.adInProgress = false;
        isVisible = false;
        adFinished = false;
        adCount = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.loading_ads_activity);
        adCountView = findViewById(R.id.tvLoadingAd);
        ImageView closeButton = findViewById(R.id.ivCloseLoadingAdActivity);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingArActivity.this.finish();

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onStart() {
        super.onStart();
        instance = this;
        isVisible = true;
        // The "xx" placeholder in the resource text is replaced with the current adCount, for
        // example 2.
        String countText = getString(R.string.loadingAdCount).replace("xx", "" + adCount);
        adCountView.setText(countText);
        new LoadingArLoadTask(LoadingArActivity.this).execute(true);
    }
}
