package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for Google Play services' internal binder proxy base (not served by any registry): the
 * maps, location and projection proxies the hubs call make their parcels with I1 (the interface
 * token written) and send them with y3 (no answer) or L (the answer, read by the caller).
 */
public class s4_2 implements IInterface {
    public final IBinder b;
    private final String descriptor;

    public s4_2(IBinder remote, String descriptor) {
        this.b = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return b;
    }

    public Parcel I1() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public Parcel L(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            b.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public void y3(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            b.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
