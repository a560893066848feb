package ads.banner;

import android.content.Intent;
import android.os.AsyncTask;

import app.ads.ArActivity;
import app.ads.LoadingArActivity;
import app.ads.FullScreenAd;

/**
 * Opens the AR screen for an AR ad, waits until it is on screen, then goes on with the waterfall.
 */
public class ArLoadingTask extends AsyncTask<Boolean, Boolean, Boolean> {
    public final FullScreenAd ad;
    public final int startIndex, adType;

    public ArLoadingTask(FullScreenAd ad, int startIndex, int adType) {
        this.ad = ad;
        this.startIndex = startIndex;
        this.adType = adType;
    }

    @Override
    public void onPreExecute() {
        Intent i = new Intent(ad.adManager.context, ArActivity.class);
        // Needed to start an activity from a context that is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ad.adManager.context.startActivity(i);
    }

    @Override
    public Boolean doInBackground(Boolean... b) {
        return waitFor(true);
    }

    // Checks every 500 ms, at most 20 times, whether the AR (or else the loading) screen is shown.
    public static boolean waitFor(boolean ar) {
        for (int i = 0; i < 20; i++) {
            if (ar ? ArActivity.isVisible : LoadingArActivity.isVisible) return true;
            try {
                // An interrupt only cuts this sleep short; the count goes on.
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
        }
        // Reached after about 10 s (20 × 500 ms) when the screen never showed.
        return false;
    }

    @Override
    public void onPostExecute(Boolean visible) {
        // The waterfall goes on from startIndex whether or not the AR screen appeared.
        ad.showNextNetwork(startIndex, adType);
    }
}
