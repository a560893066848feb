// Stand-in: an ad SDK task that loads a source into the engine view.
package ads.core;

import com.google.android.gms.internal.ads.ya;

public final class tl implements Runnable {
    public final ya webView;
    public final String source;
    public final int kind;

    public tl(ya webView, String source, int kind) {
        this.webView = webView;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        webView.b.loadData(source, "text/html", "UTF-8");
    }
}
