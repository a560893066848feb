// Stand-in: an ad SDK load callback.
package ads.core;

public interface em {
    void j();
}
