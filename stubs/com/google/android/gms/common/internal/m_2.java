// Stand-in for Play services' resolve-account response: its result and account accessor.
package com.google.android.gms.common.internal;

public class m_2 {
    public final l2.a_2 d;
    public final IAccountAccessor accessor;

    public m_2(l2.a_2 result, IAccountAccessor accessor) {
        this.d = result;
        this.accessor = accessor;
    }

    public IAccountAccessor d() {
        return accessor;
    }
}
