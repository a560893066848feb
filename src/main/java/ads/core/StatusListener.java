/*
 * Result observer whose constructor takes a listener but keeps no reference.
 */
package ads.core;

public final class StatusListener implements ResultObserver {
    public StatusListener(com.google.android.gms.internal.ads.is listener) {
    }
}
