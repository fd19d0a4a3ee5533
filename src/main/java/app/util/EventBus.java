package app.util;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import C.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import app.state.StateKey;
import bus.CoreEventBus;
import tracking.AppTracker;
import v.EncoderRegistry;

public abstract class EventBus {
    /**
     * A single marker gets a fixed zoom of 13 around it, since bounds around one point have no
     * extent to fit. No markers leave the camera as it is; otherwise all markers are fitted with padding pixels.
     */
    public static CameraUpdate buildMarkersUpdate(ArrayList markers, Context context, int padding) {
        Intrinsics.checkNotNullParameter(markers, "markerList");
        Intrinsics.checkNotNullParameter(context, "context");
        if (markers.isEmpty()) {
            return CameraUpdateFactory.zoomBy(0.0F);
        }
        if (markers.size() == 1) {
            LatLng latLng = (LatLng) markers.get(0);
            double latitude = latLng.latitude;
            double longitude = latLng.longitude;
            return CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13.0F);
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng marker : (ArrayList<LatLng>) markers) {
            builder.include(marker);
        }

        return CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
    }

    public static String buildDirectionsUrl(Context context, String mode, LatLng origin,
                                            LatLng destination) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Concatenating a double always uses '.' as the decimal separator, whatever the locale.
        String origin2 = "origin=" + origin.latitude + "," + origin.longitude;
        String destination3 = "destination=" + destination.latitude + "," + destination.longitude;
        String mode2 = "mode=".concat(mode);
        // The API key is read from a string resource.
        String key = EncoderRegistry.concat("key=", context.getResources().getString(2132017399));
        String fullUrl = ErrorLogger.join(new StringBuilder().append(origin2).append("&")
            .append(destination3).append("&sensor=false&").append(mode2), "&", key);
        // The Directions host is a setting (system property torlarel.mapsUrl), as the app's base URL is.
        return EncoderRegistry.concat(System.getProperty("torlarel.mapsUrl", "https://maps.googleapis.com/") + "maps/api/directions/json?",
            fullUrl);
    }

    public static CameraUpdate buildZoomUpdate(LatLng target, int scale, int maxMeters) {
        double pixelWidth = (double) scale;
        double resolution = 4.0075004E07 / 256;
        float zoom = 1.0F;
        // maxMeters is multiplied by 1000 in int arithmetic, so the product wraps for values above
        // 2,147,483.
        double requiredResolution = (double) (maxMeters * 1000);
        // Each pass halves the resolution and adds one zoom level, until scale times resolution
        // fits within 1.6 times the required width. Example: scale 1000 and maxMeters 10 give zoom
        // 15.
        for (double mapWidth = 1.6D;
             pixelWidth * resolution > requiredResolution * mapWidth; resolution /= 2.0D) {
            zoom++;
        }

        com.bumptech.glide.load.data.l_2 tree = AppTracker.INSTANCE;
        Object[] args = new Object[0];
        tree.getClass();
        com.bumptech.glide.load.data.l_2.m(args);
        return CameraUpdateFactory.newLatLngZoom(target, zoom);
    }

    public static final void postEvent(StateKey event) {
        Intrinsics.checkNotNullParameter(event, "event");
        CoreEventPublisher.d(event);
    }

    public static CameraUpdate buildCameraUpdate(LatLng target, int scale, int maxMeters) {
        return buildZoomUpdate(target, scale, maxMeters);
    }

    public static CameraUpdate centerOn(LatLng target, int scale, int maxMeters) {
        return buildZoomUpdate(target, scale, maxMeters);
    }

    public static CameraUpdate fitBounds(ArrayList markers, Context context, int padding) {
        return buildMarkersUpdate(markers, context, padding);
    }

    /** Posts any event (consent changes ...) on the core event bus. */
    public static void post(Object event) {
        CoreEventBus.instance.post(event);
    }
}
