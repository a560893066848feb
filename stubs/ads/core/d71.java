// Stand-in: an ad SDK callback.
package ads.core;

public interface d71 {
}
