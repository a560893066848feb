// Stand-in: the ad SDK's callback of a pending result.
package ads.core;

public interface ResultForwarder {
    void dispatchTo(Object result);

    void onError(Throwable error);
}
