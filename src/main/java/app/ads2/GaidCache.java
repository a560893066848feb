/*
 * Shares one lazily created instance that hands out a "gaid" string: the first non-empty read
 * through c_2 under key "gaid" is kept in the gaid field, and saveGaid writes only non-empty
 * values under that key.
 */
package app.ads2;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.c_2;
import com.bytedance.sdk.openadsdk.core.m_2;

public class GaidCache {

    public static volatile GaidCache instance;
    public String gaid = "";

    /**
     * Double-checked against the volatile field, so concurrent first calls create only one
     * instance.
     */
    public static GaidCache getInstance() {
        if (instance == null) {
            synchronized (GaidCache.class) {
                if (instance == null) {
                    instance = new GaidCache();
                }
            }
        }
        return instance;
    }

    public String getGaid() {
        // This test runs before the cached field is consulted, so an empty string comes back
        // whenever it fails, even if a value is cached.
        if (!m_2.c().r("gaid")) {
            return "";
        }
        if (!TextUtils.isEmpty(gaid)) {
            return gaid;
        }
        return gaid = c_2.a(m_2.a()).b("gaid", "");
    }

    public static void saveGaid(String gaid) {
        if (!TextUtils.isEmpty(gaid)) {
            c_2.a(m_2.a()).a("gaid", gaid);
        }
    }
}
