// Stand-in: the ad SDK's session waiting for a loaded message.
package ads.core;

import com.google.android.gms.internal.ads.zf;

public abstract class LoadedMessageSession extends zf {
}
