package com.torlarel.app.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play services' fused location provider, which lives in the Google Play services
 * app: a Robolectric device has none, so the served client (play-services-location) never gets a
 * position there. Registered for every test and the start in robolectric.properties, this shadow
 * makes LocationServices hand out a client that answers from the platform LocationManager, i.e.
 * from Robolectric's ShadowLocationManager as the run sets it (simulateLocation of a "gps" fix):
 * getLastLocation() gives the last known gps fix, requestLocationUpdates(request, callback, looper)
 * passes each gps fix on as a LocationResult, removeLocationUpdates(callback) ends that. Other
 * calls (the app makes none) fail their task. The settings client's checkLocationSettings is met
 * while the platform's gps provider is on; off, it asks for Play services' location dialog
 * (RESOLUTION_REQUIRED with a PendingIntent for the system's location settings), as a device does.
 */
@Implements(className = "com.google.android.gms.location.LocationServices", isInAndroidSdk = false)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return platformClient(context);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return platformClient(activity);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return settingsClient(activity);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return settingsClient(context);
    }

    static SettingsClient settingsClient(Context context) {
        LocationManager platform = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(), new Class<?>[]{SettingsClient.class}, (proxy, method, args) -> {
            if (!method.getName().equals("checkLocationSettings")) {
                throw new UnsupportedOperationException(method + " has no stand-in");
            }
            if (platform.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return Tasks.forResult(null);
            }
            PendingIntent dialog = PendingIntent.getActivity(context, 0,
                    new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, dialog)));
        });
    }

    static FusedLocationProviderClient platformClient(Context context) {
        LocationManager platform = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Map<Object, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    int arity = args == null ? 0 : args.length;
                    switch (method.getName()) {
                        case "getLastLocation":
                            if (arity == 0) {
                                return Tasks.forResult(platform.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                            }
                            break;
                        case "requestLocationUpdates":
                            if (arity == 3 && args[1] instanceof LocationCallback && args[2] instanceof Looper) {
                                LocationCallback callback = (LocationCallback) args[1];
                                LocationListener listener = location -> callback.onLocationResult(LocationResult.create(List.of(location)));
                                LocationListener old = listeners.put(callback, listener);
                                if (old != null) {
                                    platform.removeUpdates(old);
                                }
                                platform.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, (Looper) args[2]);
                                return Tasks.forResult(null);
                            }
                            break;
                        case "removeLocationUpdates":
                            if (args[0] instanceof LocationCallback) {
                                LocationListener listener = listeners.remove(args[0]);
                                if (listener != null) {
                                    platform.removeUpdates(listener);
                                }
                                return Tasks.forResult(null);
                            }
                            break;
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "toString":
                            return "FusedLocationProviderClient (platform stand-in)";
                        default:
                            break;
                    }
                    UnsupportedOperationException none = new UnsupportedOperationException(method + " has no stand-in");
                    if (method.getReturnType() == Task.class) {
                        return Tasks.forException(none);
                    }
                    throw none;
                });
    }
}
