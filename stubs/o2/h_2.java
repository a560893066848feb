// Stand-in for Play services' telemetry logging client.
package o2;

public interface h_2 {
}
