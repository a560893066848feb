// Stand-in for an ad SDK's future helpers: a time limit and an uninterruptible get.
package com.google.android.gms.internal.ads;

import ads.core.AdFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class mt {
    public static AdFuture s(AdFuture future, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        scheduler.schedule(() -> future.cancel(true), timeout, unit);
        return future;
    }

    public static Object t(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
