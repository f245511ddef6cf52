// Stand-in: a play-services-location internal parcelable of a version no registry serves; the GFP
// SDK's creator hub (ads2.TypedCreator kinds 27, 28) builds and reads it. Holds what it is given.
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.LocationRequest;
import java.util.List;

public final class zzeg implements Parcelable {
    @SuppressWarnings("unchecked") public static final Parcelable.Creator<zzeg> CREATOR = (Parcelable.Creator) new ads2.TypedCreator(27);
    public final LocationRequest a; public final List<ClientIdentity> b; public final boolean c, d, e, f; public final long g;
    public zzeg(LocationRequest a, List<ClientIdentity> b, boolean c, boolean d, boolean e, boolean f, long g) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g;
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { }
}
