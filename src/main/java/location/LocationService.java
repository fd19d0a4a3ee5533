package location;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.D_2;

/** The location manager service's binder proxy. */
public class LocationService extends D_2 {
    public LocationService(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
