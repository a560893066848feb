// Stand-in: the ad SDK player's candidate track.
package ads.core;

public class TrackCandidate {
    public final int rendererIndex;
    public final TrackSet group;
    public final int trackIndex;
    public final TrackParameters parameters;
    public final int support;
    public final String language;

    public TrackCandidate(int rendererIndex, TrackSet group, int trackIndex, TrackParameters parameters, int support, String language) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.language = language;
    }
}
