// Stand-in for an ad SDK ping source: builds a URL and pings it.
package com.google.android.gms.internal.ads;

public class eh {
    public Object f;
    public Target g;
    public UrlBuilder h;
    public Pinger i;

    public static class Target {
        public Object d;
    }

    public interface UrlBuilder {
        String build(Object f, Target g, boolean clicked, String key, String value, Object d);
    }

    public interface Pinger {
        void ping(String url);
    }
}
