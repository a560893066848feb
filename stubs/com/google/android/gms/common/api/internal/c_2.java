// Stand-in for Play services' task API call and its builder.
package com.google.android.gms.common.api.internal;

public class c_2<A, R> {
    public final Object call;
    public final boolean autoResolve;
    public final l2.c_2[] features;

    public c_2(Object call, boolean autoResolve, l2.c_2[] features) {
        this.call = call;
        this.autoResolve = autoResolve;
        this.features = features;
    }

    public static final class a_2<A, R> {
        public Object a;
        public boolean b;
        public l2.c_2[] c;

        public c_2<A, R> a() {
            return new c_2<>(a, b, c);
        }
    }
}
