// Stand-in for Google Mobile Ads' AdError.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zze;

public class AdError {
    public final int code;
    public final String message;

    /**
     * Domain dropped here; the real class returns it via getDomain.
     */
    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public zze zza() {
        return new zze(code, message);
    }
}
