/*
 * Tests of TaggedHolder in three roles, each reached through a different constructor: a
 * Reed-Solomon encoder over a Galois field, a binder of SQL arguments onto a compiled statement,
 * and a builder of track candidates from a track group. The SQL test runs on Robolectric's SQLite
 * and checks each stored value's type and content after an insert.
 */
package ads.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reedsolomon.GaloisField;
import reedsolomon.GaloisPoly;
import sqliteframework.FrameworkProgram;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {

    /**
     * The field uses the QR code polynomial over 256 elements with generator base 0, so the
     * generator roots are alpha^0, alpha^1 and so on, that is 1, 2, 4 and onward.
     */
    private static final GaloisField QR_FIELD = new GaloisField(0x011D, 256, 0);

    @Test
    public void generatorsAreProductsOfRootFactorsAndCached() {
        TaggedHolder encoder = new TaggedHolder(QR_FIELD);
        // Degree 1 gives x + 1, with coefficients listed highest power first.
        assertArrayEquals(new int[]{1, 1}, encoder.getGenerator(1).coefficients);
        // (x + 1)(x + 2) = x^2 + 3x + 2
        GaloisPoly two = encoder.getGenerator(2);
        assertArrayEquals(new int[]{1, 3, 2}, two.coefficients);
        // Asking for the same degree again returns the cached object itself, not a rebuilt equal
        // one.
        assertSame(two, encoder.getGenerator(2));
        assertEquals(10, encoder.getGenerator(10).getDegree());
    }

    @Test
    public void encodingWritesCheckValuesThatMakeEverySyndromeZero() {
        int[] data = {32, 91, 11, 120, 209, 114, 220, 77, 67, 64, 236, 17, 236, 17, 236, 17};
        int[] message = new int[data.length + 10];
        System.arraycopy(data, 0, message, 0, data.length);
        // encode writes the 10 check values in place into the last slots and leaves the data slots
        // unchanged.
        new TaggedHolder(QR_FIELD).encode(message, 10);
        assertArrayEquals(data, java.util.Arrays.copyOf(message, data.length));
        assertArrayEquals(new int[]{196, 35, 39, 119, 235, 215, 231, 226, 93, 23},
                java.util.Arrays.copyOfRange(message, data.length, message.length));
        // Each root from alpha^0 to alpha^9 is checked by evaluating the whole codeword with
        // Horner's rule, where addition is XOR; every result must be 0 for the codeword to be
        // valid.
        for (int root = 0; root < 10; root++) {
            int value = 0;
            for (int coefficient : message) {
                value = QR_FIELD.multiply(value, QR_FIELD.expTable[root]) ^ coefficient;
            }
            assertEquals(0, value);
        }
        // Asking for zero check values, or for so many that no data is left, throws in both cases.
        assertThrows(IllegalArgumentException.class, () -> new TaggedHolder(QR_FIELD).encode(new int[4], 0));
        assertThrows(IllegalArgumentException.class, () -> new TaggedHolder(QR_FIELD).encode(new int[4], 4));
    }

    @Test
    public void bindToBindsEachArgumentTypeOntoASqliteStatement() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (a, b, c, d, e, f, g, h, i, j)");
        String sql = "INSERT INTO t VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        SQLiteStatement statement = db.compileStatement(sql);
        // The arguments are one value of each supported Java type, followed by a String and a
        // Boolean.
        new TaggedHolder(sql, new Object[]{null, new byte[]{1, 2}, 0.5f, 2.25d, 1L << 40, -3, (short) 4, (byte) -5, "x", true})
                .bindTo(new FrameworkProgram(statement));
        statement.executeInsert();
        Cursor row = db.rawQuery("SELECT * FROM t", null);
        row.moveToFirst();
        assertEquals(Cursor.FIELD_TYPE_NULL, row.getType(0));
        assertArrayEquals(new byte[]{1, 2}, row.getBlob(1));
        // 0.5f widens to double exactly, so a zero tolerance is enough.
        assertEquals(0.5, row.getDouble(2), 0);
        assertEquals(2.25, row.getDouble(3), 0);
        assertEquals(1L << 40, row.getLong(4));
        assertEquals(-3, row.getLong(5));
        // Short and byte values are stored as integers.
        assertEquals(4, row.getLong(6));
        assertEquals(-5, row.getLong(7));
        assertEquals("x", row.getString(8));
        // true is stored as the integer 1, even though the error message's list of types leaves
        // out boolean.
        assertEquals(1, row.getLong(9));
        row.close();

        // A Character is not a supported type, so binding fails. The message gives the 1-based
        // index 2 and the value's text.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> new TaggedHolder("SELECT ?, ?", new Object[]{"a", 'c'}).bindTo(new FrameworkProgram(db.compileStatement("SELECT ?, ?"))));
        assertEquals("Cannot bind c at index 2 Supported types: null, byte[], float, double, long, int, short, byte, string", error.getMessage());
        db.close();
    }

    @Test
    public void everyTrackOfAGroupBecomesACandidate() {
        TrackSet group = new TrackSet();
        // The support array has one entry per track, and each entry becomes a candidate that
        // carries the track's index, its support value and the group itself.
        List<?> candidates = new TaggedHolder(new TrackParameters(), "en").createGroups(1, group, new int[]{4, 3});
        assertEquals(2, candidates.size());
        TrackCandidate second = (TrackCandidate) candidates.get(1);
        assertEquals(1, second.trackIndex);
        assertEquals(3, second.support);
        assertSame(group, second.group);
    }
}
