// Stand-in: an ad SDK player event carrying a name.
package ads.core;

public final class ub1 {
    public final PlaybackEventInfo eventInfo;
    public final String name;
    public final int kind;

    public ub1(PlaybackEventInfo eventInfo, String name, int kind) {
        this.eventInfo = eventInfo;
        this.name = name;
        this.kind = kind;
    }
}
