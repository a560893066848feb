// Stand-in for Play services' lifecycle callback; each hook does nothing unless overridden.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    public final Object host;

    protected LifecycleCallback(Object host) {
        this.host = host;
    }

    public void onCreate(Bundle savedState) {}

    public void onStart() {}

    public void onResume() {}

    public void onStop() {}

    public void onDestroy() {}
}
