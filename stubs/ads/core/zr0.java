// Stand-in: the ad SDK's load callback, and its "Name{value, ...}" text helper.
package ads.core;

import com.google.android.gms.internal.ads.xn;
import com.google.android.gms.internal.ads.ya;
import com.google.android.gms.internal.ads.za;

public final class zr0 {
    public final Object[] parts;
    public final String name;
    public final xn d = new xn();
    public Object e = d;

    public zr0(za factory, em callback, ya webView) {
        this.parts = new Object[]{factory, callback, webView};
        this.name = null;
    }

    public zr0(String name) {
        this.parts = null;
        this.name = name;
    }

    @Override
    public String toString() {
        if (name == null) {
            return super.toString();
        }
        StringBuilder text = new StringBuilder(name).append('{');
        String separator = "";
        for (xn node = d.b; node != null; node = node.b) {
            text.append(separator).append(node.a);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
