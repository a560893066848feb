// Stand-in: the ad SDK's HTML load listener.
package ads.core;

public interface HtmlLoadListener {
    void onHtmlLoaded(boolean canceled);
}
