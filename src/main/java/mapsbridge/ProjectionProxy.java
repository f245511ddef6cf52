package mapsbridge;

import android.os.IBinder;

import com.google.android.gms.internal.ads.s4_2;

/** The binder proxy of the Maps SDK's projection (IProjectionDelegate); call 3 gives the visible region. */
public final class ProjectionProxy extends s4_2 {
    public ProjectionProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }
}
