package com.torlarel.app.maps;

import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

/**
 * Stand-in for the map renderer of Play services (the delegates behind play-services-maps' public
 * classes live in the Google Play services app, which a Robolectric device lacks, so
 * MapView.getMapAsync never calls back there). Registered in robolectric.properties, this shadow
 * answers getMapAsync with a real GoogleMap over a plain delegate that draws nothing: markers keep
 * their position (MarkerOptions, setPosition), camera moves, icons and settings are accepted and
 * dropped, and the camera-update and bitmap-descriptor factories get plain delegates too.
 */
@Implements(className = "com.google.android.gms.maps.MapView", isInAndroidSdk = false)
public class ShadowMapView extends org.robolectric.shadows.ShadowViewGroup {

    private GoogleMap map;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            initFactories();
            map = new GoogleMap(plain(IGoogleMapDelegate.class, null));
        }
        GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(ready));
    }

    /** A MapView's onCreate initialises the maps runtime, so icons can be made before the map is ready. */
    @Implementation
    protected void onCreate(android.os.Bundle savedInstanceState) {
        initFactories();
    }

    /** Gives CameraUpdateFactory and BitmapDescriptorFactory their delegates (their static zza setters). */
    static void initFactories() {
        for (Class<?> factory : new Class<?>[]{CameraUpdateFactory.class, BitmapDescriptorFactory.class}) {
            for (Method m : factory.getDeclaredMethods()) {
                Class<?>[] types = m.getParameterTypes();
                if (Modifier.isStatic(m.getModifiers()) && Modifier.isPublic(m.getModifiers()) && m.getReturnType() == void.class
                        && types.length == 1 && types[0].isInterface() && IInterface.class.isAssignableFrom(types[0])) {
                    try {
                        m.invoke(null, plain(types[0], null));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /**
     * A delegate of that interface: a call that makes something (a marker, a camera update, an
     * icon) answers a delegate or wrapper of it; a marker answers the position it holds.
     */
    static <T> T plain(Class<T> type, LatLng position) {
        LatLng[] where = {position};
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> result = method.getReturnType();
            Object first = args == null || args.length == 0 ? null : args[0];
            switch (method.getName()) {
                case "equals":
                    return proxy == first;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return type.getSimpleName() + " (plain map stand-in)";
                case "asBinder":
                    return null;
                default:
                    break;
            }
            if (first instanceof LatLng && result == void.class) {
                where[0] = (LatLng) first;
            }
            if (result == LatLng.class) {
                return where[0];
            }
            if (result == IObjectWrapper.class) {
                return ObjectWrapper.wrap(args == null ? new Object[0] : args);
            }
            if (result.isInterface() && IInterface.class.isAssignableFrom(result)) {
                return plain(result, first instanceof MarkerOptions ? ((MarkerOptions) first).getPosition() : null);
            }
            if (result == boolean.class) {
                // zzE(other): the same marker
                return first != null && first == proxy;
            }
            if (result == int.class) {
                return System.identityHashCode(proxy);
            }
            if (result == float.class) {
                return 0f;
            }
            if (result == long.class) {
                return 0L;
            }
            if (result == double.class) {
                return 0.0;
            }
            if (result == String.class) {
                return "m" + System.identityHashCode(proxy);
            }
            return null;
        }));
    }
}
