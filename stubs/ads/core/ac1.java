// Stand-in: an ad SDK player event carrying a callback.
package ads.core;

public final class ac1 {
    public final PlaybackEventInfo eventInfo;
    public final d71 callback;
    public final int kind;

    public ac1(PlaybackEventInfo eventInfo, d71 callback, int kind) {
        this.eventInfo = eventInfo;
        this.callback = callback;
        this.kind = kind;
    }
}
