// Stand-in: the ad SDK player's task telling the listener a new video size.
package ads.core;

public class VideoSizeTask implements Runnable {
    public final TaggedHolder holder;
    public final int width;
    public final int height;
    public final int unappliedRotation;
    public final float pixelRatio;

    public VideoSizeTask(TaggedHolder holder, int width, int height, int unappliedRotation, float pixelRatio) {
        this.holder = holder;
        this.width = width;
        this.height = height;
        this.unappliedRotation = unappliedRotation;
        this.pixelRatio = pixelRatio;
    }

    @Override
    public void run() {
        ((VideoListener) holder.second).onVideoSizeChanged(width, height, unappliedRotation, pixelRatio);
    }
}
