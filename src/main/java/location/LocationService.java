/*
 * Ties a remote binder to the location manager service's interface descriptor, which is handed to
 * the base proxy.
 */
package location;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.BinderProxyBase;

/** The location manager service's binder proxy. */
public class LocationService extends BinderProxyBase {
    public LocationService(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
