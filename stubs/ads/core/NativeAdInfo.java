// Stand-in: the ad SDK's loaded native ad.
package ads.core;

public class NativeAdInfo {
}
