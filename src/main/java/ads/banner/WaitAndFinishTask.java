package ads.banner;

import android.os.AsyncTask;

import app.ads.ArActivity;
import app.ads.FullScreenAd;

/**
 * Waits off the main thread for any full-screen ad to end, then closes the given activity.
 */
public class WaitAndFinishTask extends AsyncTask<Boolean, Boolean, Boolean> {
    public final ArActivity activity;

    public WaitAndFinishTask(ArActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground(Boolean... params) {

        // Wait up to 15 x 500 ms for the running ad to finish
        boolean adFinished = false;
        // The static flag is checked up to 15 times with a 500 ms sleep after each busy check, so
        // the wait lasts about 7.5 seconds at most. An interrupted sleep just moves on to the next
        // check.
        for (int i = 0; i < 15; i++) {
            if (!FullScreenAd.adInProgress) {
                adFinished = true;
                break;
            }

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {

            }
        }

        return adFinished;

    }

    @Override
    public void onPostExecute(Boolean adFinished) {
        super.onPostExecute(adFinished);
        // The activity is finished whether or not the ad ended within the wait; the result is
        // passed on but not checked.
        activity.finish();
    }

}
