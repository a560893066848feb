/*
 * Groups formats under one id. The track type comes from the first format's sample MIME type,
 * falling back to its container MIME type when the lookup gives -1. Equality and hashing cover id
 * and the format array element by element.
 */
package ads.core;

import java.util.Arrays;
import java.util.Objects;

public final class TrackGroup {

	public final int trackType;

	public final String id;

	public final Format[] formats;

	public int hash;

	public TrackGroup(String id, Format... formats) {
		this.id = id;
		this.formats = formats;
		// formats must be non-empty; an empty array throws here, after id and formats are already
		// assigned.
		int trackType = MimeTypeUtil.getTrackType(formats[0].sampleMimeType);
		if (trackType == -1) {
			trackType = MimeTypeUtil.getTrackType(formats[0].containerMimeType);
		}
		this.trackType = trackType;
		Objects.requireNonNull(formats[0]);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || TrackGroup.class != obj.getClass()) {
			return false;
		}
		TrackGroup other = (TrackGroup) obj;
		return this.id.equals(other.id) && Arrays.equals(this.formats, other.formats);
	}

	@Override
	public final int hashCode() {
		// The hash is cached and recomputed whenever it is 0, so a group whose real hash is 0
		// recomputes it on every call.
		if (this.hash == 0) {
			this.hash = hashing.HashCombiner.combine(this.id, 527, 31) + Arrays.hashCode(this.formats);
		}
		return this.hash;
	}
}
