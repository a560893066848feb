// Stand-in: the ad SDK's set provider: a new set of its values on each call.
package ads.core;

import java.util.HashSet;
import java.util.Set;

public class SetSource implements ValueSource {
    public final Set values = new HashSet();

    @Override
    public Object create() {
        return new HashSet(values);
    }
}
