// Stand-in: the ad SDK's report dispatcher: its context, id mapper and sink.
package ads.core;

import android.content.Context;

public abstract class ReportDispatcher {
    public Context context;
    public IdMapper idMapper;
    public Sink sink;

    public interface IdMapper {
        Object zza(String id);
    }

    public interface Sink {
        void c(Object report);
    }
}
