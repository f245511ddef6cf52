// Stand-in: play-services-location's LocationRequest as the GFP SDK's creator hub (ads2.TypedCreator
// kind 27) reads it; that hub's other location classes exist in no served version, and the served
// 21.0.1 declares a clashing zze. Only its creator is called.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequest implements Parcelable {
    public static final Parcelable.Creator<LocationRequest> CREATOR = new Parcelable.Creator<LocationRequest>() {
        @Override public LocationRequest createFromParcel(Parcel in) { return new LocationRequest(); }
        @Override public LocationRequest[] newArray(int size) { return new LocationRequest[size]; }
    };
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { }
}
