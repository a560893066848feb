// Stand-in: the ad SDK's native ad options: the ad choices placement.
package ads.core;

public class ji {
    public int f;
}
