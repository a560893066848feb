// Stand-in for Play services' sign-in callbacks base.
package g3;

public class d_2 {
}
