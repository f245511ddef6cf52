package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/**
 * A call made on a connected Play services client: d(client, source) runs it against the client and
 * completes the task source (the library's RemoteCall.accept, under the name the hubs override).
 */
public interface l_2 {
    void d(Object client, Object source) throws RemoteException;
}
