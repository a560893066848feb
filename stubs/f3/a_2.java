// Stand-in for Play services' sign-in client options.
package f3;

public class a_2 {
}
