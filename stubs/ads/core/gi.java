// Stand-in: the ad SDK's ad choices info: its placement.
package ads.core;

public class gi {
    public int i;
}
