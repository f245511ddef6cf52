package parcelhelper;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads what a remote call wrote: a present flag (0 means null), then the value itself. */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
