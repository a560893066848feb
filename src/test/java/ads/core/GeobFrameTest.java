/*
 * Robolectric tests of GeobFrame, which holds a MIME type, a file name, a description and data
 * bytes. They cover value equality and hashing, which compare the data contents, a Parcel round
 * trip, and the text form.
 */
package ads.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeobFrameTest {

    @Test
    public void framesAreEqualAndHashAlikeByValueIncludingTheData() {
        GeobFrame frame = new GeobFrame("image/png", "a.png", "cover", new byte[]{1, 2});
        GeobFrame same = new GeobFrame("image/png", "a.png", "cover", new byte[]{1, 2});
        assertEquals(frame, same);
        assertEquals(frame.hashCode(), same.hashCode());
        // Changing one data byte or nulling the file name breaks equality, so both the array
        // contents and null fields take part in the comparison.
        assertNotEquals(frame, new GeobFrame("image/png", "a.png", "cover", new byte[]{1, 3}));
        assertNotEquals(frame, new GeobFrame("image/png", null, "cover", new byte[]{1, 2}));
        assertEquals(new GeobFrame(null, null, null, null), new GeobFrame(null, null, null, null));
        // The hash of a frame with null fields and empty data is pinned to a fixed value, so any
        // change to the hashing formula fails this check.
        assertEquals(15699858, new GeobFrame(null, null, null, new byte[0]).hashCode());
    }

    @Test
    public void parcelRoundTripKeepsEveryField() {
        GeobFrame frame = new GeobFrame("application/octet-stream", null, "blob", new byte[]{7, 0, -1});
        Parcel parcel = Parcel.obtain();
        frame.writeToParcel(parcel, 0);
        // The read position must go back to 0 after writing, or createFromParcel would start
        // reading at the end of the data.
        parcel.setDataPosition(0);
        GeobFrame copy = GeobFrame.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(frame, copy);
        assertEquals("GEOB", copy.id);
        assertArrayEquals(new byte[]{7, 0, -1}, copy.data);
    }

    @Test
    public void textFormNamesTheFrameAndItsFields() {
        // The text form names the id and the three text fields, and the data bytes do not appear
        // in it.
        assertEquals("GEOB: mimeType=text/plain, filename=f.txt, description=notes",
                new GeobFrame("text/plain", "f.txt", "notes", new byte[0]).toString());
    }
}
