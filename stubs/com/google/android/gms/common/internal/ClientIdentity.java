// Stand-in: a play-services internal parcelable of a version no registry serves; the GFP SDK's
// creator hubs (ads2.TypedCreator kind 27, app.parcel.MultiCreator kind 8) read it. Holds what it
// is given, nothing more.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientIdentity implements Parcelable {
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new Parcelable.Creator<ClientIdentity>() {
        @Override public ClientIdentity createFromParcel(Parcel in) { return new ClientIdentity(0, null); }
        @Override public ClientIdentity[] newArray(int size) { return new ClientIdentity[size]; }
    };
    public final int a; public final String b;
    public ClientIdentity(int a, String b) { this.a = a; this.b = b; }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { }
}
