// Stand-in for Play services' telemetry remote call: carries the data to log.
package f;

public final class o_2 {
    public final com.google.android.gms.common.internal.i_2 data;

    public o_2(com.google.android.gms.common.internal.i_2 data) {
        this.data = data;
    }
}
