/*
 * Sends an Android Message one-way over a raw binder. The parcel carries the interface token, then
 * 1 ahead of the flattened message, and is recycled even when the transaction throws.
 */
package a6;

import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A messenger over a compat binder (shrunk name): send writes the message to it.
 */
public final class g_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.iid.IMessengerCompat";
    public final IBinder binder;

    public g_2(IBinder binder) {
        this.binder = binder;
    }

    public void send(Message message) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(1);
            message.writeToParcel(data, 0);
            // FLAG_ONEWAY returns without waiting for the remote side, so no reply parcel is
            // passed.
            this.binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
