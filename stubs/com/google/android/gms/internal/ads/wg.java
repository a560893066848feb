// Stand-in for an ad SDK video controller: keeps the config it is given.
package com.google.android.gms.internal.ads;

import ads.core.ss;

public class wg {
    public Object config;
    public ss b;

    public void W1(Object config) {
        this.config = config;
    }
}
