/*
 * Immutable wrapper holding a single adapter object, set once in the constructor.
 */
package ads.core;

public final class AdapterHolder {
    public final com.google.android.gms.internal.ads.s_2 adapter;
    public AdapterHolder(com.google.android.gms.internal.ads.s_2 adapter) {
        this.adapter = adapter;
    }
}
