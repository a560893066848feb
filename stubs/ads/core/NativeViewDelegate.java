// Stand-in: the ad SDK's native ad view delegate.
package ads.core;

import android.view.MotionEvent;
import org.json.JSONObject;

public interface NativeViewDelegate {
    void notifyClick();

    void dispatchTouch(MotionEvent motionEvent);

    JSONObject getNativeJson();

    JSONObject getExtras();
}
