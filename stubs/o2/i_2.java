// Stand-in for Play services' telemetry client options.
package o2;

public class i_2 implements m2.a_2.d_2 {
}
