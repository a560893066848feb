/*
 * Tests of TrackGroup: its track type comes from a format's sample MIME type, falling back to the
 * container MIME type, and its equality and hash depend on the id and the formats.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import org.junit.Test;

public class TrackGroupTest {

    @Test
    public void trackTypeComesFromTheSampleMimeTypeElseTheContainer() {
        // A known sample type wins, so a video sample gives 2 even though the container is audio.
        // An unknown sample falls back to the audio container and gives 1, and with neither type
        // known the result is -1.
        assertEquals(2, new TrackGroup("v", new Format("video/avc", "audio/mp4", "en")).trackType);
        assertEquals(1, new TrackGroup("a", new Format("application/x-unknown", "audio/mp4", null)).trackType);
        assertEquals(3, new TrackGroup("t", new Format(null, "text/vtt", "und")).trackType);
        assertEquals(-1, new TrackGroup("x", new Format("application/x-unknown", null, null)).trackType);
    }

    @Test
    public void groupsAreEqualAndHashAlikeByIdAndFormats() {
        TrackGroup group = new TrackGroup("1", new Format("video/avc", null, "en"), new Format("video/hevc", null, "en"));
        TrackGroup same = new TrackGroup("1", new Format("video/avc", null, "en"), new Format("video/hevc", null, "en"));
        assertEquals(group, same);
        assertEquals(group.hashCode(), same.hashCode());
        // The hash is (527 + id hash) * 31 + the formats' array hash, so the id and every format
        // take part.
        assertEquals((527 + "1".hashCode()) * 31 + Arrays.hashCode(group.formats), group.hashCode());
        assertNotEquals(group, new TrackGroup("2", group.formats));
        assertNotEquals(group, new TrackGroup("1", new Format("video/avc", null, "en")));
        assertNotEquals(group.hashCode(), new TrackGroup("2", group.formats).hashCode());
    }
}
