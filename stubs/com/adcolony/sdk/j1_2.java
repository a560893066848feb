// Stand-in for an AdColony SDK text helper: starts a text from five parts.
package com.adcolony.sdk;

public final class j1_2 {
    public static StringBuilder a(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
