// Stand-in for Play services' sign-in response: its result and the resolve-account response.
package g3;

public final class l_2 {
    public final int version;
    public final l2.a_2 c;
    public final com.google.android.gms.common.internal.m_2 d;

    public l_2(int version, l2.a_2 result, com.google.android.gms.common.internal.m_2 response) {
        this.version = version;
        this.c = result;
        this.d = response;
    }
}
