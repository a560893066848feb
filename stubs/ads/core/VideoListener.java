// Stand-in: the ad SDK player's video size listener.
package ads.core;

public interface VideoListener {
    void onVideoSizeChanged(int width, int height, int unappliedRotation, float pixelRatio);
}
