// Stand-in: an ad SDK request holding its provider.
package ads.core;

public class ni1 {
    public Object b;
}
