// Stand-in: the ad SDK's watcher of the device's audio capabilities.
package ads.core;

import android.os.Handler;

public class CapabilityWatcher {
    public final TaggedHolder owner;
    public final Handler handler;
    public final CapabilityListener listener;

    public CapabilityWatcher(TaggedHolder owner, Handler handler, CapabilityListener listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
    }
}
