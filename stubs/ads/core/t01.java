// Stand-in: the ad SDK's array-backed read-only list; e is its size.
package ads.core;

import com.google.android.gms.internal.ads.ep;

public final class t01 extends ep {
    public final Object[] items;
    public final int e;

    public t01(Object[] items) {
        this.items = items;
        this.e = items.length;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return e;
    }
}
