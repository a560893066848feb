// Stand-in: the ad SDK's native ad renderer.
package ads.core;

public interface k80 {
    void l(l90 holder);
}
