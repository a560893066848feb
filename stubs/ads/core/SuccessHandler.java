// Stand-in: the ad SDK's success callback.
package ads.core;

public interface SuccessHandler {
    void onResult(Object result);
}
