// Stand-in for ironSource's banner sizes.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(50), LARGE = new ISBannerSize(90), RECTANGLE = new ISBannerSize(250);
    public final int height;

    public ISBannerSize(int height) {
        this.height = height;
    }
}
