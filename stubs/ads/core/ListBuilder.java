// Stand-in: the ad SDK's immutable list builder.
package ads.core;

import com.google.android.gms.internal.ads.ep;
import java.util.ArrayList;

public class ListBuilder {
    public final ArrayList items = new ArrayList();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ep build() {
        return new ArrayBackedList(items.toArray());
    }
}
