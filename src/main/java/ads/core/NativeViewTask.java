/*
 * Background task that serializes a JSON payload and sends it as the native view hierarchy to web
 * views of matching ad sessions. doInBackground produces the string; onPostExecute delivers it,
 * then runs the parent's completion. The overridden onComplete also delivers it, then clears the
 * gk handler's f and calls j.
 */
package ads.core;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public final class NativeViewTask extends PublishTask {
    public NativeViewTask(com.google.android.gms.internal.ads.zf owner, HashSet sessionIds, JSONObject payload, long timestamp) {
        super(owner, sessionIds, payload, timestamp);
    }

    @Override
    public final void onComplete(String str) {
        sendToViews(str);
        com.google.android.gms.internal.ads.gk handler = this.callback;
        if (handler != null) {
            handler.f = null;
            handler.j();
        }
    }

    public final void sendToViews(String htmlContent) {
        AdSessionRegistry registry = AdSessionRegistry.instance;
        if (registry != null) {
            for (AdSession session : (Collection<AdSession>) registry.getSessions()) {
                // Only sessions whose id is in this task's set receive the content.
                if (this.sessionIds.contains(session.sessionId)) {
                    SessionStatePublisher publisher = session.publisher;
                    // Sessions updated after this task's timestamp, or already in state 3, are
                    // skipped. State 3 is set before the call, so a later task skips that
                    // publisher.
                    if (timestamp >= publisher.lastUpdateTime && publisher.state != 3) {
                        publisher.state = 3;
                        WebViewBridge.callMethod(publisher.getWebView(), "setNativeViewHierarchy", htmlContent);
                    }
                }
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        return payload.toString();
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        sendToViews(str);
        super.onComplete(str);
    }
}
