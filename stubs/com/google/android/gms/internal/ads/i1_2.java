// Stand-in for an ad SDK network request.
package com.google.android.gms.internal.ads;

import ads.core.ResponseError;

public interface i1_2 {
    void zzw();

    void b(Object response);

    void zzn(ResponseError error);

    void zzm(String marker);

    void c(String marker);
}
