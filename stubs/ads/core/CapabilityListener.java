// Stand-in: the ad SDK's audio capability listener.
package ads.core;

public interface CapabilityListener {
}
