// Stand-in for Play services' pending result: b() fails it unless it already holds a result.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public class BasePendingResult<R> {
    public Status failure;

    public void b(Status status) {
        synchronized (this) {
            if (failure == null) {
                failure = status;
            }
        }
    }
}
