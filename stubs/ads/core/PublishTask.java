// Stand-in: the ad SDK's task that publishes a payload to ad sessions.
package ads.core;

import com.google.android.gms.internal.ads.gk;
import com.google.android.gms.internal.ads.zf;
import java.util.HashSet;
import org.json.JSONObject;

public abstract class PublishTask {
    public final zf owner;
    public final HashSet sessionIds;
    public final JSONObject payload;
    public final long timestamp;
    public gk callback;

    public PublishTask(zf owner, HashSet sessionIds, JSONObject payload, long timestamp) {
        this.owner = owner;
        this.sessionIds = sessionIds;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    public abstract Object doInBackground(Object[] args);

    public void onPostExecute(Object result) {
    }

    public void onComplete(String result) {
    }
}
