package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.D_2;

/**
 * A binder proxy of a remote service: K() starts a call's parcel (with the interface token),
 * O(data, code) sends it and checks the reply for an exception.
 */
public class RemoteServiceProxy extends D_2 {
    public RemoteServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel K() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(d);
        return data;
    }

    public void O(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            c.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
