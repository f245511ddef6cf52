// Stand-in: a play-services internal parcelable of a version no registry serves; the GFP SDK's
// creator hub (ads2.TypedCreator kind 27) reads a list of it. Only its creator is called.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientIdentity implements Parcelable {
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new Parcelable.Creator<ClientIdentity>() {
        @Override public ClientIdentity createFromParcel(Parcel in) { return new ClientIdentity(); }
        @Override public ClientIdentity[] newArray(int size) { return new ClientIdentity[size]; }
    };
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { }
}
