// Stand-in: the ad SDK's report builder: keeps its type and value.
package ads.core;

import android.content.Context;

public class ReportBuilder {
    public final Context context;
    public final int type;
    public boolean begun;
    public Object value;

    public ReportBuilder(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void begin() {
        begun = true;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object build() {
        return value;
    }
}
