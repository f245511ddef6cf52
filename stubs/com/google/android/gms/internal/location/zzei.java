// Stand-in: a play-services-location internal parcelable of a version no registry serves; the GFP
// SDK's creator hub (ads2.TypedCreator kind 28) builds it. Holds what it is given, nothing more.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzei implements Parcelable {
    public final int a; public final zzeg b; public final IBinder c, d; public final PendingIntent e; public final IBinder f; public final String g;
    public zzei(int a, zzeg b, IBinder c, IBinder d, PendingIntent e, IBinder f, String g) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g;
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { }
}
