package textutil;

/**
 * Finishes a text built in parts.
 */
public final class Concat {
    public static String join(StringBuilder head, String label, String value) {
        // Appends to the given builder, so the builder is changed and the result keeps its earlier
        // content.
        return head.append(label).append(value).toString();
    }
}
