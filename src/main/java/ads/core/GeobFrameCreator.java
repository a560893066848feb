/*
 * Rebuilds GeobFrame objects through their Parcel constructor and allocates typed arrays for
 * Android's Parcelable unmarshalling.
 */
package ads.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeobFrameCreator implements Parcelable.Creator<GeobFrame> {
    @Override
    public GeobFrame createFromParcel(Parcel in) {
        return new GeobFrame(in);
    }

    @Override
    public GeobFrame[] newArray(int size) {
        return new GeobFrame[size];
    }
}
