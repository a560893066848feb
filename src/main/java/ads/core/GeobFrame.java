/*
 * Metadata frame with id "GEOB" that carries a MIME type, a filename, a description and a raw byte
 * payload. It can be built directly or read back from a Parcel. writeToParcel writes the four
 * fields in a fixed order and the Parcel constructor reads them in that same order, so the two
 * must change together. Equality and hashing cover all four fields, accept null strings and
 * compare the payload by content.
 */
package ads.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import textutil.Concat;

public final class GeobFrame extends MetadataFrame {

   public GeobFrame(String mimeType, String filename, String description, byte[] data) {
      super("GEOB");
      this.mimeType = mimeType;
      this.filename = filename;
      this.description = description;
      this.data = data;
   }

   /**
    * Reads in exactly the order writeToParcel writes: mimeType, filename, description, then bytes;
    * any reordering breaks the round trip.
    */
   public GeobFrame(Parcel in) {
      super("GEOB");
      String mimeType = in.readString();
      this.mimeType = mimeType;
      this.filename = in.readString();
      this.description = in.readString();
      this.data = in.createByteArray();
   }

   @Override
   public final boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(obj != null && GeobFrame.class == obj.getClass()) {
         GeobFrame other = (GeobFrame)obj;
         return CommonUtil.areEqual(this.mimeType, other.mimeType) && CommonUtil.areEqual(this.filename, other.filename) && CommonUtil.areEqual(this.description, other.description) && Arrays.equals(this.data, other.data);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      String mimeType = this.mimeType;
      int i = 0;
      int mimeHash = 0;
      if(mimeType != null) {
         mimeHash = mimeType.hashCode();
      }

      // Seeded 31-multiplier hash with 527 = 17 * 31, and null strings count as 0. Example: all
      // three strings null and an empty payload give (527*31) = 16337, then 16337*31 = 506447,
      // then 506447*31 + Arrays.hashCode(empty) = 15699857 + 1 = 15699858.
      int partial = (mimeHash + 527) * 31;
      String filename = this.filename;
      int filenameHash;
      if(filename != null) {
         filenameHash = filename.hashCode();
      } else {
         filenameHash = 0;
      }

      int withFilename = (partial + filenameHash) * 31;
      String description = this.description;
      if(description != null) {
         i = description.hashCode();
      }

      return (withFilename + i) * 31 + Arrays.hashCode(this.data);
   }

   @Override
   public final String toString() {
      String frameId = this.id;
      String mimeType = this.mimeType;
      String filename = this.filename;
      String description = this.description;
      // The text form lists id, MIME type, filename and description but leaves out the payload
      // bytes.
      return Concat.join(com.adcolony.sdk.j1_2.a(frameId, ": mimeType=", mimeType, ", filename=", filename), ", description=", description);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(mimeType);
      parcel.writeString(filename);
      parcel.writeString(description);
      parcel.writeByteArray(this.data);
   }

   /**
    * Parcelable creator exposed under the field name the Android framework looks up when
    * unparceling.
    */
   public static final Parcelable.Creator<GeobFrame> CREATOR = new GeobFrameCreator();
   public final String mimeType;
   public final String filename;
   public final String description;
   public final byte[] data;
}
