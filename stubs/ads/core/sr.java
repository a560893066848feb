// Stand-in: the ad SDK's JavaScript engine options.
package ads.core;

public interface sr {
}
