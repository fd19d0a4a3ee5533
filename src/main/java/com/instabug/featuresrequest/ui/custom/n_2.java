package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.torlarel.app.map.model.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.AppRoutes;

/**
 * A scope of the measurement rule language (shrunk name): the values set in it, over its parent
 * scope. m0 makes a child scope; o0 sets a value where it is already defined (this scope or a
 * parent), else here; e records the keys a caller marked in this scope.
 */
public class n_2 implements X7.b_2 {
    public final n_2 parent;
    public final HashMap<String, com.google.android.gms.internal.measurement.n_2> values = new HashMap<>();
    public Object e = new HashMap<String, Boolean>();

    public n_2() {
        this(null);
    }

    public n_2(n_2 parent) {
        this.parent = parent;
    }

    /*
     * The maps-controller part (the store map screens' route drawer): built with the map it draws
     * on; f0 replaces the shown route with the given one.
     */
    public Context mapContext;
    public GoogleMap map;
    public Polyline routeLine;

    public n_2(Context context, GoogleMap map) {
        this((n_2) null);
        this.mapContext = context;
        this.map = map;
    }

    /** Draws the route's overview polyline in the primary colour, removing the previous one. */
    public void f0(Route route) {
        if (this.routeLine != null) {
            this.routeLine.remove();
            this.routeLine = null;
        }
        String encoded = route.getOverviewPolyline();
        if (this.map == null || encoded == null || encoded.isEmpty()) {
            return;
        }
        PolylineOptions options = new PolylineOptions().addAll(decodePolyline(encoded)).width(12f)
                .color(Color.parseColor(AppRoutes.primaryColor)).geodesic(true);
        this.routeLine = this.map.addPolyline(options);
    }

    /** Decodes an encoded polyline (5-digit precision, zig-zag, 5-bit chunks) into its points. */
    static List<LatLng> decodePolyline(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0;
                int result = 0;
                int b;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20 && index < encoded.length());
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }

    public n_2 m0() {
        return new n_2(this);
    }

    public boolean has(String key) {
        if (this.values.containsKey(key)) {
            return true;
        }
        return this.parent != null && this.parent.has(key);
    }

    public com.google.android.gms.internal.measurement.n_2 get(String key) {
        if (this.values.containsKey(key)) {
            return this.values.get(key);
        }
        return this.parent != null ? this.parent.get(key) : null;
    }

    public void o0(String key, com.google.android.gms.internal.measurement.n_2 value) {
        if (!this.values.containsKey(key) && this.parent != null && this.parent.has(key)) {
            this.parent.o0(key, value);
            return;
        }
        this.values.put(key, value);
    }

    /** Analytics events received (name and parameters), oldest first. */
    public final java.util.List<Object[]> analyticsEvents = new java.util.ArrayList<>();

    /** Receives an analytics event of the crash reporter's own origin ("clx"). */
    @Override
    public synchronized void d(String name, android.os.Bundle params) {
        this.analyticsEvents.add(new Object[]{name, params});
    }
}
