// Stand-in: the ad SDK's web view loader and its video options.
package ads.core;

import com.google.android.gms.ads.internal.client.zzff;

public class rh0 {
    public Options d;

    public static class Options {
        public zzff a;
    }
}
