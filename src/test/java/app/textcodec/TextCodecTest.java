package app.textcodec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextCodecTest {

    @Test
    public void bytesPackSixIntoFiveBase900ValuesAndCopyTheRest() {
        StringBuilder out = new StringBuilder();
        TextCodec.compactBytes(new byte[]{9, 0, 0, 0, 0, 0, 1, (byte) 0xff}, 1, 7, 0, out);
        assertEquals("\u0385\u0000\u0000\u0000\u0000\u0001\u00ff", out.toString());

        out.setLength(0);
        TextCodec.compactBytes(new byte[]{7}, 0, 1, 0, out);
        assertEquals("\u0391\u0007", out.toString());
    }

    @Test
    public void numbersBecomeBase900WithALeadingOne() {
        StringBuilder out = new StringBuilder();
        TextCodec.appendNumeric("x123", 1, 3, out);
        assertEquals("\u0001\u00df", out.toString()); // 1123 = 1 * 900 + 223
    }

    @Test
    public void textPairsSubModeValuesAndPadsAnOddCount() {
        StringBuilder out = new StringBuilder();
        assertEquals(1, TextCodec.encodeText("AB cd", 0, 5, out, 0));
        // A B space (26) | lower latch (27) c d
        assertEquals(new String(new char[]{1, 26 * 30 + 27, 2 * 30 + 3}), out.toString());

        out.setLength(0);
        assertEquals(1, TextCodec.encodeText("aB", 0, 2, out, 1));
        // a shift (27) | B pad (29)
        assertEquals(new String(new char[]{27, 30 + 29}), out.toString());
    }
}
