/*
 * Lets callers obtain a gm media source without knowing its origin.
 */
package ads.core;

public interface MediaSourceProvider {
	com.google.android.gms.internal.ads.gm getMediaSource();
}
