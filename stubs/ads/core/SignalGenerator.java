// Stand-in: the ad SDK's signal generator.
package ads.core;

import com.google.android.gms.internal.ads.db;
import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.ads.nonagon.signalgeneration.zzae;
import com.google.android.gms.ads.nonagon.signalgeneration.zzh;

public class SignalGenerator implements zzh {
    public SignalGenerator(AdsComponent component, zzae parameters, rl first, db second, SignalContext context, Object extra, Object more) {
    }
}
