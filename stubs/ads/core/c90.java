// Stand-in: the ad SDK's native ad view binder.
package ads.core;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.j8;

import java.util.concurrent.Executor;

public abstract class c90 {
    public Options c;
    public n80 d;
    public ji i;
    public Executor h;
    public ImageSource j;
    public ViewGroup mediaView;

    /** Places the ad choices view in the corner the placement names (0 top left, 2 bottom right, 3 bottom left, else top right). */
    public static void b(RelativeLayout.LayoutParams params, int placement) {
        params.addRule(placement == 2 || placement == 3 ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(placement == 0 || placement == 3 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    public abstract boolean c(ViewGroup mediaView, boolean video);

    public interface Options {
        boolean e();

        boolean d();
    }

    public interface ImageSource {
        j8 a();
    }
}
