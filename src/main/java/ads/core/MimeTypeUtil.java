package ads.core;

/**
 * Maps a MIME type to its track type.
 */
public final class MimeTypeUtil {
    /**
     * audio/ is 1, video/ is 2, text/ is 3, image/ is 4; null or any other type is -1.
     */
    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        int slash = mimeType.indexOf('/');
        // Only the part before the first slash counts, and a type without one is matched whole.
        // The match is case-sensitive, so "Audio/mp4" gives -1.
        switch (slash < 0 ? mimeType : mimeType.substring(0, slash)) {
            case "audio":
                return 1;
            case "video":
                return 2;
            case "text":
                return 3;
            case "image":
                return 4;
            default:
                return -1;
        }
    }
}
