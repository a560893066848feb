/*
 * Abstract comparator base; wrapOrdering passes this instance into a new OrderingBase object.
 */
package ads.core;

import java.util.Comparator;

public abstract class OrderingBase implements Comparator {
    @Override
    public abstract int compare(Object left, Object right);
    public OrderingBase wrapOrdering() {
        return new com.google.android.gms.internal.ads.wp(this);
    }
}
