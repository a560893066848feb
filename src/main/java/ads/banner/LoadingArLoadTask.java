package ads.banner;

import android.os.AsyncTask;

import app.ads.FullScreenAd;
import app.ads.LoadingArActivity;

import smartroid.pronouncewhoiscalling.R;

/**
 * Counts the loading screen's adCount down once a second on screen, then waits while the ad is
 * still being fetched and closes the screen.
 */
public class LoadingArLoadTask extends AsyncTask<Boolean, Integer, Boolean> {
    public final LoadingArActivity activity;

    public LoadingArLoadTask(LoadingArActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground(Boolean... b) {
        try {
            // Stops early once the screen is hidden. Each tick lowers the shared adCount, so a
            // count of 5 takes about 5 s.
            while (LoadingArActivity.adCount > 0 && LoadingArActivity.isVisible) {
                Thread.sleep(1000);
                // Sent to the UI thread, because the count view may only be touched there.
                publishProgress(--LoadingArActivity.adCount);
            }
            // at most 30 s more while no ad is ready and the request is still running
            for (int i = 0; i < 60 && FullScreenAd.adInProgress && !LoadingArActivity.adFinished; i++)
                Thread.sleep(500);
        } catch (InterruptedException e) {
        }
        return LoadingArActivity.adFinished;
    }

    @Override
    public void onProgressUpdate(Integer... count) {
        // The "xx" in the string is replaced by the seconds left.
        LoadingArActivity.adCountView.setText(activity.getString(R.string.loadingAdCount).replace("xx", "" + count[0]));
    }

    @Override
    public void onPostExecute(Boolean adFinished) {
        // Closes the screen whether or not the ad finished, unless it is already closing.
        if (!activity.isFinishing()) activity.finish();
    }
}
