/*
 * Turns text, digit strings and raw bytes into base-900 values appended as chars to a caller's
 * StringBuilder. Text goes through a state machine over four sub-modes whose values (0 to 29) are
 * paired into single values; digits are read in blocks of up to 44 as BigIntegers; bytes are
 * packed six at a time into five values. Character lookups use two 128-entry reverse tables built
 * from the alphabets when the class loads, and each encoder reads only the index to index+length
 * slice it is given.
 */
package app.textcodec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Encoder for text, numeric and byte data
 */
public final class TextCodec {

    public static final byte[] BASE_ALPHABET = {};
    public static final byte[] ALT_ALPHABET = {};
    /**
     * Map a character code below 128 to its position in the matching alphabet, or -1 when it has
     * none; characters of 128 or more index past the end and throw.
     */
    public static final byte[] BASE_REVERSE = new byte[128];
    public static final byte[] ALT_REVERSE = new byte[128];

    public static final Charset LATIN1 = StandardCharsets.ISO_8859_1;

    static {
        Arrays.fill(BASE_REVERSE, (byte) -1);
        for (int i = 0; i < BASE_ALPHABET.length; i++) {
            byte b = BASE_ALPHABET[i];
            // Bytes of zero or below are skipped, so they never get a reverse entry.
            if (b > 0) {
                BASE_REVERSE[b] = (byte) i;
            }
        }
        Arrays.fill(ALT_REVERSE, (byte) -1);
        for (int i = 0; i < ALT_ALPHABET.length; i++) {
            byte b = ALT_ALPHABET[i];
            if (b > 0) {
                ALT_REVERSE[b] = (byte) i;
            }
        }
    }

    /**
     * Byte compaction: packs each group of six bytes into five base-900 values
     */
    public static void compactBytes(byte[] bytes, int index, int length, int binaryMode, StringBuilder buffer) {
        // The first marker depends on the case: a single byte with binaryMode 0, a length that is
        // a multiple of six, or any other length.
        if ((length == 1) && (binaryMode == 0)) {
            buffer.append('\u0391');
        } else {
            if ((length % 6) == 0) {
                buffer.append('\u039c');
            } else {
                buffer.append('\u0385');
            }
        }
        int count = index;
        if (length >= 6) {
            long v;
            int k;
            char[] result = new char[5];
            // Six bytes make a 48-bit value below 2^48, about 2.8e14, which is under 900^5, about
            // 5.9e14, so five base-900 digits always hold it.
            while (index + length - count >= 6) {
                v = 0;
                for (int i = 0; i < 6; i++) {
                    v = (v << 8) + (bytes[count + i] & 0xff);
                }
                // Digits are produced least significant first and written in reverse, so the
                // buffer gets them most significant first.
                for (k = 0; k < 5; k++) {
                    result[k] = (char) (v % 900);
                    v /= 900;
                }
                for (k = 4; k >= 0; k--) {
                    buffer.append(result[k]);
                }
                count += 6;
            }
        }
        // Leftover bytes, fewer than six, are appended one per char as 0 to 255; for length 8 one
        // group gives five values and two bytes follow raw.
        for (int i = count; i < index + length; i++) {
            buffer.append((char) (bytes[i] & 0xff));
        }
    }

    /**
     * Creates Numeric segment
     */
    public static void appendNumeric(String wildcardString, int index, int length, StringBuilder buffer) {
        int count = 0;
        StringBuilder tab = new StringBuilder(length / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900);
        BigInteger zero = BigInteger.valueOf(0);
        while (count < length) {
            tab.setLength(0);
            // Blocks are at most 44 digits; a length of 0 appends nothing.
            int j = Math.min(44, length - count);
            // The leading "1" keeps leading zeros: "007" becomes 1007, giving 1007 mod 900 = 107
            // then 1, appended as 1, 107. Any non-digit throws NumberFormatException.
            String part = "1" + wildcardString.substring(index + count, index + count + j);
            BigInteger bigint = new BigInteger(part);
            do {
                tab.append((char) bigint.mod(num900).intValue());
                bigint = bigint.divide(num900);
            } while (!bigint.equals(zero));
            for (int i = tab.length() - 1; i >= 0; i--) {
                buffer.append(tab.charAt(i));
            }
            count += j;
        }
    }

    /**
     * Encodes text as sub-mode values combined in pairs (base 30) and returns the sub-mode in use at the end
     */
    public static int encodeText(CharSequence wildcardString, int index, int length, StringBuilder buffer, int mode) {
        StringBuilder tmp = new StringBuilder(length);
        int count = 0;
        while (true) {
            // A mode switch uses continue without advancing count, so the same character is
            // examined again in the new mode.
            int ch = wildcardString.charAt(index + count);
            switch (mode) {
                case 0:
                    // Alpha codewords
                    if (isUpper((char) ch)) {
                        // isUpper also accepts space, which gets value 26 instead of ch - 65.
                        if (ch == ' ') {
                            tmp.append((char) 26); // Space
                        } else {
                            tmp.append((char) (ch - 65));
                        }
                    } else {
                        if (isLower((char) ch)) {
                            tmp.append((char) 27); // Lower
                            mode = 1;
                            continue;
                        }
                        if (isMixed((char) ch)) {
                            tmp.append((char) 28); // Mixed
                            mode = 2;
                            continue;
                        }
                        tmp.append((char) 29); // Alt
                        tmp.append((char) ALT_REVERSE[ch]);
                    }
                    break;
                case 1:
                    // Lower codewords
                    if (isLower((char) ch)) {
                        if (ch == ' ') {
                            tmp.append((char) 26);  // Space
                        } else {
                            tmp.append((char) (ch - 97));
                        }
                    } else if (isUpper((char) ch)) {
                        // An uppercase letter here emits 27 then its letter value but keeps mode
                        // 1, a one-character shift.
                        tmp.append((char) 27);  // Alpha Shift
                        tmp.append((char) (ch - 65));
                    } else if (isMixed((char) ch)) {
                        tmp.append((char) 28); // Mix
                        mode = 2;
                        continue;
                    } else {
                        tmp.append((char) 29); // Alt
                        tmp.append((char) ALT_REVERSE[ch]);
                    }
                    break;
                case 2:
                    // Mixed codewords
                    if ((BASE_REVERSE[ch] != -1)) {
                        tmp.append((char) BASE_REVERSE[ch]);
                    } else {
                        if (isUpper((char) ch)) {
                            tmp.append((char) 28); // Alpha
                            mode = 0;
                            continue;
                        }
                        if (isLower((char) ch)) {
                            tmp.append((char) 27); // Lower
                            mode = 1;
                            continue;
                        }
                        // A Pct latch (25, mode 3) is chosen only when this index test passes and
                        // the next character has an ALT_REVERSE entry; otherwise one Alt value
                        // precedes this character.
                        if (index + count + 1 < length) {
                            if ((ALT_REVERSE[wildcardString.charAt(index + count + 1)] != -1)) {
                                tmp.append((char) 25); // Pct
                                mode = 3;
                                continue;
                            }
                        }
                        tmp.append((char) 29); // Alt
                        tmp.append((char) ALT_REVERSE[ch]);
                    }
                    break;
                default:
                    // Punct codewords
                    if (ALT_REVERSE[ch] != -1) {
                        tmp.append((char) ALT_REVERSE[ch]);
                    } else {
                        tmp.append((char) 29); // Alpha
                        mode = 0;
                        continue;
                    }
                    break;
            }
            count++;
            // The length check follows the increment, so the first character is processed even
            // when length is 0.
            if (count >= length) {
                break;
            }
        }
        {
            // Combine each pair of values as first * 30 + second
            int mod = 30;
            int len = tmp.length();
            char ch = 0;
            int z;
            for (z = 0; z < len; z++) {
                boolean odd = z % 2 != 0;
                if (odd) {
                    ch = (char) (tmp.charAt(z) + (ch * mod));
                    buffer.append(ch);
                } else {
                    ch = tmp.charAt(z);
                }
            }
            // An odd count pads the last value: values 1, 2, 3 give 1*30+2 = 32 and 3*30+29 = 119;
            // pairs of values 0 to 29 stay below 900.
            if (len % 2 != 0) {
                ch = (char) (ch * mod + 29); // pad an odd count with 29
                buffer.append(ch);
            }
        }
        return mode;
    }

    public static boolean isUpper(char value) {
        if (value == ' ' || (value >= 'A' && value <= 'Z')) {
            return true;
        }
        return false;
    }

    public static boolean isLower(char value) {
        if (value == ' ' || (value >= 'a' && value <= 'z')) {
            return true;
        }
        return false;
    }

    public static boolean isMixed(char value) {
        // Mixed means having a BASE_REVERSE entry; the char must be below 128 to index the table.
        return (BASE_REVERSE[value] != -1);
    }

    public static boolean isDigit(char value) {
        if (value >= '0' && value <= '9') {
            return true;
        }
        return false;
    }
}
