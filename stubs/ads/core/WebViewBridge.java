// Stand-in: the ad SDK's bridge that calls a script method in a web view.
package ads.core;

import android.webkit.WebView;
import org.json.JSONObject;

public final class WebViewBridge {
    public static void callMethod(WebView webView, String method, String argument) {
        if (webView != null) {
            webView.evaluateJavascript(method + "(" + JSONObject.quote(argument) + ")", null);
        }
    }
}
