// Stand-in for Play services' sign-in client: its settings and session id.
package g3;

import android.content.Context;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;

public class a_2 extends BaseGmsClient implements f3.d_2 {
    public final ClientSettings I;
    public final Integer K;

    public a_2(Context context, ClientSettings settings, Integer sessionId) {
        super(context);
        this.I = settings;
        this.K = sessionId;
    }
}
