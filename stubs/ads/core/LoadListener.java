// Stand-in: the ad SDK's page load listener.
package ads.core;

public interface LoadListener {
    void onLoaded(boolean canceled);
}
