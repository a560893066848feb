// Stand-in for the ad SDK's media-view task: hands the media container to its binder.
package app.pending;

import android.view.ViewGroup;

import ads.core.c90;

public final class ViewGroupTask implements Runnable {
    public final c90 binder;
    public final ViewGroup mediaView;

    public ViewGroupTask(c90 binder, ViewGroup mediaView) {
        this.binder = binder;
        this.mediaView = mediaView;
    }

    @Override
    public void run() {
        binder.mediaView = mediaView;
    }
}
