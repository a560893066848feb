package ads.banner;

import android.os.AsyncTask;

import app.ads.FullScreenAd;

/**
 * Waits until the loading screen the request opened is on screen, then goes on with the waterfall.
 */
public class LoadingScreenTask extends AsyncTask<Boolean, Boolean, Boolean> {
    public final FullScreenAd ad;
    public final int adType;

    public LoadingScreenTask(FullScreenAd ad, int adType) {
        this.ad = ad;
        this.adType = adType;
    }

    @Override
    public Boolean doInBackground(Boolean... b) {
        // Waits up to about 10 s for the loading screen instead of the AR screen.
        return ArLoadingTask.waitFor(false);
    }

    @Override
    public void onPostExecute(Boolean visible) {
        // Starts from the first network (index 0) whether or not the screen appeared.
        ad.showNextNetwork(0, adType);
    }
}
