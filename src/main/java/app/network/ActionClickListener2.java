/*
 * A local Binder handed to the location service as its status callback. It registers itself under
 * the IStatusCallback descriptor. On transaction 1 it reads an int status and reports success or
 * failure to the LocationResultListener.
 */
package app.network;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import tasks.LocationResultListener;

/**
 * The callback binder handed to the location service (kind 0): the service's reply (a status
 * code, 0 for success) comes back to the listener.
 */
public final class ActionClickListener2 extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IStatusCallback";
    public final int kind;
    public final LocationResultListener listener;

    public ActionClickListener2(int kind, LocationResultListener listener) {
        this.kind = kind;
        this.listener = listener;
        // Lets queryLocalInterface return this object to a caller in the same process.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes, such as the framework's ping and interface queries, get Binder's default
        // handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException if the caller wrote a different interface token, before the
        // status is read.
        data.enforceInterface(DESCRIPTOR);
        int status = data.readInt();
        if (status == 0) {
            this.listener.onResult(null);
        } else {
            // A nonzero status, e.g. 8, becomes a RemoteException whose message carries that
            // number.
            this.listener.onFailure(new RemoteException("Location service call failed with status " + status));
        }
        return true;
    }
}
