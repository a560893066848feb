/*
 * Checks that a GaidCache reads the stored GAID once and keeps it, that saving an empty value
 * leaves the stored one in place, and that getGaid returns an empty string while "gaid" is in the
 * blocked set.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.m_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GaidCacheTest {

    @Test
    public void gaidIsReadFromTheStoreOnceAndKeptWhileAllowed() {
        // The context is set before any cache reads the store.
        m_2.context = RuntimeEnvironment.getApplication();
        GaidCache cache = new GaidCache();
        assertEquals("", cache.getGaid());

        GaidCache.saveGaid("id-1");
        GaidCache.saveGaid("");
        assertEquals("id-1", cache.getGaid());
        GaidCache.saveGaid("id-2");
        assertEquals("id-1", cache.getGaid());
        // A new instance reads the store again and so sees the later value.
        assertEquals("id-2", new GaidCache().getGaid());

        m_2.c().blocked.add("gaid");
        assertEquals("", cache.getGaid());
        // The blocked set outlives this test, so the entry is removed again.
        m_2.c().blocked.remove("gaid");
    }
}
