// Stand-in for Play services' object wrapper: z() takes the object out again.
package u2;

import wrap.WrappedObject;

public final class b_2 {
    public static Object z(a_2 wrapper) {
        return ((WrappedObject<?>) wrapper).wrapped;
    }
}
