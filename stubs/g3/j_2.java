// Stand-in for Play services' sign-in request.
package g3;

public final class j_2 {
    public final int version;
    public final o2.q_2 request;

    public j_2(int version, o2.q_2 request) {
        this.version = version;
        this.request = request;
    }
}
