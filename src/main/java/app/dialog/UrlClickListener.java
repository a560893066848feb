/*
 * Handles a dialog button by opening the given URL, if any, in whatever app handles it, then
 * optionally finishing an activity. A failed launch is swallowed, so the finish step still runs.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.tools.AppManager;

/**
 * Are use to control general dialogs clicks
 */
public class UrlClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final String url;
    public final boolean finishActivity;
    public final AppManager helper;

    public UrlClickListener(AppManager helper, String url, FragmentActivity activity, boolean finishActivity) {
        this.helper = helper;
        this.url = url;
        this.activity = activity;
        this.finishActivity = finishActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (url != null) {

            try {
                Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(launchIntent);
            } catch (Exception e) {
            }  //if error abort :)

        }
        // When finishing, the helper's activity is preferred; the passed activity is finished only
        // if the helper has none.
        if (finishActivity) {
            if (helper.activity != null)
                helper.activity.finish();
            else if (activity != null)
                activity.finish();
        }
    }  //onClick()
}
