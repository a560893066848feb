// Stand-in: the ad SDK's load error listener.
package ads.core;

public interface fb {
}
