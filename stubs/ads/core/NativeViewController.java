// Stand-in: the ad SDK's native ad view controller.
package ads.core;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.Map;
import org.json.JSONObject;

public interface NativeViewController {
    Map getAssetViews();

    void onClick(ViewGroup group);

    void onTouch(View view, MotionEvent motionEvent);

    JSONObject buildNativeJson();

    JSONObject buildExtrasJson();
}
