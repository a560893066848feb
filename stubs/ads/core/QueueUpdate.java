// Stand-in: the ad SDK's media queue update.
package ads.core;

import java.util.AbstractCollection;

public interface QueueUpdate {
    AbstractCollection items();
}
