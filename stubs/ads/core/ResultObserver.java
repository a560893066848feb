// Stand-in: the ad SDK's result observer.
package ads.core;

public interface ResultObserver {
}
