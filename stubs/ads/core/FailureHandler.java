// Stand-in: the ad SDK's failure callback.
package ads.core;

public interface FailureHandler {
    void onFailed();
}
