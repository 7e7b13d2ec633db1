// Stand-in for the Play services binder proxy base: builds parcels and transacts on the remote binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class bd implements IInterface {
    public final IBinder a;
    public final String descriptor;
    public final int code;

    public bd(IBinder remote, String descriptor, int code) {
        this.a = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    public final Parcel O0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Transacts and returns the reply, which the caller recycles. */
    public final Parcel u1(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final void Z1(Parcel data, int code) throws RemoteException {
        u1(data, code).recycle();
    }

    /** One-way call with the code given at construction. */
    public final void p2(Parcel data) throws RemoteException {
        try {
            a.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
