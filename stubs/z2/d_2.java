// Stand-in for Play services' telemetry features.
package z2;

public final class d_2 {
    public static final l2.c_2 a = new l2.c_2("CLIENT_TELEMETRY", 1L);
}
