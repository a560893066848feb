// Stand-in: an ad SDK task that loads a page into the engine view or runs a task.
package ads.core;

import com.google.android.gms.internal.ads.dh;
import com.google.android.gms.internal.ads.ya;

public final class r8 implements Runnable {
    public final Object target;
    public final Object payload;

    public r8(ya webView, String page) {
        this.target = webView;
        this.payload = page;
    }

    public r8(dh dispatcher, Runnable task) {
        this.target = dispatcher;
        this.payload = task;
    }

    @Override
    public void run() {
        if (payload instanceof Runnable) {
            ((Runnable) payload).run();
        } else {
            ((ya) target).b.loadData((String) payload, "text/html", "UTF-8");
        }
    }
}
