// Stand-in: the ad SDK's registry of open ad sessions.
package ads.core;

import java.util.ArrayList;
import java.util.Collection;

public class AdSessionRegistry {
    public static AdSessionRegistry instance;
    public final ArrayList sessions = new ArrayList();

    public Collection getSessions() {
        return sessions;
    }
}
