// Stand-in for Play services' sign-in client.
package f3;

public interface d_2 extends m2.a_2.f_2 {
}
