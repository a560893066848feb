/*
 * Receives ad events: a close, a loaded native ad, and a request notification.
 */
package ads.core;

import com.google.android.gms.ads.internal.client.zze;

public interface AdCallback {

    void onClose();

    void onNativeAd(NativeAdInfo nativeAd);

    void onRequest(zze ad);
}
