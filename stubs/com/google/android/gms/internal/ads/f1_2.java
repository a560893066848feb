// Stand-in for an ad SDK request queue.
package com.google.android.gms.internal.ads;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class f1_2 {
    public final BlockingQueue<i1_2> c = new LinkedBlockingQueue<>();
}
