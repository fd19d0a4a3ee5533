package app.remote;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.BinderProxyBase;

/**
 * A binder proxy of a remote service: K() starts a call's parcel (with the interface token),
 * O(data, code) sends it and checks the reply for an exception (both from BinderProxyBase).
 */
public class RemoteServiceProxy extends BinderProxyBase {
    public RemoteServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
