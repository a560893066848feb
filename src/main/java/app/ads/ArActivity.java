package app.ads;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import ads.banner.WaitAndFinishTask;

import smartroid.pronouncewhoiscalling.R;

/**
 * Full-screen ad host that closes itself from a background task started on every resume. Its
 * static flags let other code check whether it is currently on screen.
 */
public class ArActivity extends FragmentActivity {
    /**
     * Set in onCreate and cleared in finish, so it stays true while the activity is only paused or
     * stopped.
     */
    public static boolean isVisible;
    public static FragmentActivity instance;

    @Override
    public void finish() {
        // The global in-progress flag is released when the activity on screen finishes, whether
        // from the close button or from the task, so another full-screen ad can start. A task left
        // from an earlier instance only finishes that instance.
        super.finish();
        if (instance != this)
            return;
        FullScreenAd.adInProgress = false;
        isVisible = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVisible = true;
        setContentView(R.layout.ads_activity);
        ImageView closeButton = findViewById(R.id.ivCloseAdActivity);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArActivity.this.finish();

            }
        });
        instance = this;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this)
            instance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new task starts on every resume, so returning to this screen starts another
        // wait-and-finish cycle.
        new WaitAndFinishTask(ArActivity.this).execute(true);
    }

}
