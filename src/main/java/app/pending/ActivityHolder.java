/*
 * Wraps one Activity, rejecting null with a message, and exposes it through a final field typed as
 * Object.
 */
package app.pending;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;

public class ActivityHolder {

    /**
     * Activity
     */
    public final Object activity;

    public ActivityHolder(Activity activity) {
        Preconditions.checkNotNull(activity, "Activity must not be null");
        this.activity = activity;
    }
}
