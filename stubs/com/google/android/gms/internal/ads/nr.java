// Stand-in for the Google Mobile Ads SDK (not served by any registry): a mediation adapter and its immersive flag.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class nr {
    public Adapter a;

    private boolean immersive;

    public void c(boolean immersive) {
        this.immersive = immersive;
    }

    /** The adapter's show calls: without and with the context. */
    public interface Adapter {
        void P() throws RemoteException;

        void N0(IObjectWrapper context) throws RemoteException;
    }
}
