// Stand-in: the ad SDK's session state publisher over a web view.
package ads.core;

import android.webkit.WebView;

public class SessionStatePublisher {
    public long lastUpdateTime;
    public int state;
    public WebView webView;

    public WebView getWebView() {
        return webView;
    }
}
