// Stand-in for the Google Mobile Ads SDK (not served by any registry): a mediation adapter's listener in the SDK.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.ads.internal.client.zze;

public interface A9_2 {
    void A0(zze error) throws RemoteException;

    void p0(int code, String message) throws RemoteException;

    void zzg(int code) throws RemoteException;
}
