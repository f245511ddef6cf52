// Stand-in: a play-services-location internal parcelable of a version no registry serves; the GFP
// SDK's creator hub (ads2.TypedCreator kind 26) builds it. Holds what it is given, nothing more.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzee implements Parcelable {
    public final int a; public final IBinder b; public final IBinder c; public final PendingIntent d; public final String e;
    public zzee(int a, IBinder b, IBinder c, PendingIntent d, String e) { this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { }
}
