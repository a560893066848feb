// Stand-in for an ad SDK playback analytics collector.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import ads.core.ListenerQueue;
import ads.core.PlaybackEventInfo;
import ads.core.QueueHost;
import ads.core.QueueListener;
import ads.core.QueueTracker;

public abstract class jz implements QueueListener {
    public QueueTracker e;
    public QueueHost h;
    public final SparseArray<PlaybackEventInfo> f = new SparseArray<>();
    public ListenerQueue g;

    public abstract PlaybackEventInfo G();
}
