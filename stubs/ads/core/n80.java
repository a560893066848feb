// Stand-in: the ad SDK's native ad assets.
package ads.core;

import android.view.View;

import com.google.android.gms.internal.ads.sg;

public abstract class n80 {
    public View d;
    public sg j;

    public abstract Object m();

    public abstract sg p();
}
