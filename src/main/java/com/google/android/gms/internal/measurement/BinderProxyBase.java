package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of a service's binder proxy: c is the remote binder, d the interface
 * descriptor written first in each call; d(data, code) sends a call and checks the reply for an
 * exception.
 */
public class BinderProxyBase implements IInterface {
    public final IBinder c;
    public final String d;

    public BinderProxyBase(IBinder remote, String descriptor) {
        this.c = remote;
        this.d = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.c;
    }

    public void d(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.c.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** A new call parcel that starts with the interface descriptor. */
    public Parcel K() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.d);
        return data;
    }

    /** Sends the call (as d(data, code)); a remote failure is rethrown unchecked. */
    public void O(Parcel data, int code) {
        try {
            d(data, code);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
