// Stand-in for Play services' measurement client: keeps its settings and listener proxy.
package measurement;

import android.content.Context;
import android.os.Bundle;

import tracking.ListenerProxy;

public final class MeasurementClient {
    public static volatile MeasurementClient instance;
    public final Context context;
    public final String tag;
    public final String origin;
    public final String appId;
    public final Bundle extras;
    public final ListenerProxy listener = new ListenerProxy();

    public MeasurementClient(Context context, String tag, String origin, String appId, Bundle extras) {
        this.context = context;
        this.tag = tag;
        this.origin = origin;
        this.appId = appId;
        this.extras = extras;
    }
}
