// Stand-in for an ad SDK extension loader: finds the named class constructor.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Constructor;

public class e10 {
    public final String className;

    public e10(String className) {
        this.className = className;
    }

    public Constructor zza() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getConstructor();
    }
}
