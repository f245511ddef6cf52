package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A Play services binder proxy: I1() starts a request parcel with the interface token, L(code, data)
 * makes a call and returns the reply, y3(code, data) makes a call whose reply is only checked for an
 * exception. The request parcel is recycled by the call.
 */
public class s4_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public s4_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel I1() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel L(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final void y3(int code, Parcel data) throws RemoteException {
        L(code, data).recycle();
    }
}
