// Stand-in for Play services' connection result: an error code (0 is success) and its resolution.
package l2;

import android.app.PendingIntent;

public final class a_2 {
    public final int b;
    public final PendingIntent c;

    public a_2(int code) {
        this(code, null);
    }

    public a_2(int code, PendingIntent resolution) {
        this.b = code;
        this.c = resolution;
    }

    public boolean e() {
        return b == 0;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + b + ", resolution=" + c + "}";
    }
}
