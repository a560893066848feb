// Stand-in for Play services' wrapped-object interface.
package u2;

public interface a_2 {
}
