/*
 * Compares and hashes all three nullable strings field by field, so two formats built from the
 * same values can stand in for each other as map keys or set members.
 */
package ads.core;

import java.util.Objects;

/**
 * A media format: the sample and container MIME types and the language; equal by value.
 */
public final class Format {
    public final String sampleMimeType;
    public final String containerMimeType;
    public final String language;

    public Format(String sampleMimeType, String containerMimeType, String language) {
        this.sampleMimeType = sampleMimeType;
        this.containerMimeType = containerMimeType;
        this.language = language;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails here too, because instanceof is false for null.
        if (!(obj instanceof Format)) {
            return false;
        }
        Format other = (Format) obj;
        return Objects.equals(sampleMimeType, other.sampleMimeType) && Objects.equals(containerMimeType, other.containerMimeType)
                && Objects.equals(language, other.language);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal formats always share a hash code,
        // and null fields are allowed.
        return Objects.hash(sampleMimeType, containerMimeType, language);
    }
}
