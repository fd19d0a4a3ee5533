/*
 * Bridges fused-location callbacks to whatever listener a ListenerHolder keeps: each result or
 * availability change is wrapped in a Notifier, and the holder runs that Notifier on its own
 * looper or executor. The forwarder therefore never calls the listener directly.
 */
package app.handler;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationResult;

/**
 * Hands fused-location updates to the listener a ListenerHolder keeps (a LocationCallback gets
 * results and availability, a LocationListener the last location of each result), on the
 * holder's own looper/executor. Used by MultiTypeHandler's location-updates call.
 */
public final class LocationUpdateForwarder extends LocationCallback {
    /**
     * The holder owns the listener and its delivery thread; the forwarder keeps no listener
     * reference of its own.
     */
    private final ListenerHolder holder;

    public LocationUpdateForwarder(ListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLocationResult(final LocationResult result) {
        holder.notifyListener(new ListenerHolder.Notifier<Object>() {
            @Override
            public void notifyListener(Object listener) {
                // A LocationCallback gets the whole result, while a LocationListener gets only the
                // last location, and nothing when the result has none; a listener of any other
                // type is skipped.
                if (listener instanceof LocationCallback) {
                    ((LocationCallback) listener).onLocationResult(result);
                } else if (listener instanceof LocationListener && result.getLastLocation() != null) {
                    ((LocationListener) listener).onLocationChanged(result.getLastLocation());
                }
            }

            // A delivery the holder could not make is dropped here, with no retry.
            @Override
            public void onNotifyListenerFailed() {
            }
        });
    }

    @Override
    public void onLocationAvailability(final LocationAvailability availability) {
        holder.notifyListener(new ListenerHolder.Notifier<Object>() {
            @Override
            public void notifyListener(Object listener) {
                // Only a LocationCallback hears about availability; a LocationListener has no such
                // method, so it gets nothing.
                if (listener instanceof LocationCallback) {
                    ((LocationCallback) listener).onLocationAvailability(availability);
                }
            }

            @Override
            public void onNotifyListenerFailed() {
            }
        });
    }
}
