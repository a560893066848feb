package util;

/**
 * Joins values into one string, e.g. concat("", 3) gives "3".
 */
public class Formatter {
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // A null part appends "null". No parts at all give "".
            sb.append(part);
        }
        return sb.toString();
    }
}
