// Stand-in for Audience Network's banner sizes.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50), BANNER_HEIGHT_90 = new AdSize(90), RECTANGLE_HEIGHT_250 = new AdSize(250);
    public final int height;

    public AdSize(int height) {
        this.height = height;
    }
}
