// Stand-in: the ad SDK's immutable list over an array.
package ads.core;

import com.google.android.gms.internal.ads.ep;

public class ArrayBackedList extends ep {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0]);
    public final Object[] items;
    public final int size;

    public ArrayBackedList(Object[] items) {
        this.items = items;
        this.size = items.length;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
