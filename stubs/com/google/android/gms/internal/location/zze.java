// Stand-in: a play-services-location internal parcelable of a version no registry serves; the GFP
// SDK's creator hub (ads2.TypedCreator, its last branch) builds and reads it. Holds what it is given.
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.Feature;
import java.util.List;

public final class zze implements Parcelable {
    @SuppressWarnings("unchecked") public static final Parcelable.Creator<zze> CREATOR = (Parcelable.Creator) new ads2.TypedCreator(29);
    public final int a; public final String b, c, d; public final List<Feature> e; public final zze f;
    public zze(int a, String b, String c, String d, List<Feature> e, zze f) { this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { }
}
