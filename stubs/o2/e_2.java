// Stand-in for Play services' object helpers.
package o2;

public final class e_2 {
    public static boolean a(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
