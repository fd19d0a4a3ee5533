/*
 * Prepares a store's map once Google Maps reports it ready. It restyles the map's built-in
 * my-location button and moves it to the bottom corner, drops a marker at the store's parsed
 * coordinates, and gives the fragment a new map helper. It then places the camera: mode 0 turns on
 * the user's location and animates to the store, and any other mode jumps to a fixed coordinate.
 */
package com.torlarel.app.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.model.StoreData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.ui.binding.MapBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.MarkerOptions;
import app.core.AppRoutes;

public final class MyLocationMapCallback implements OnMapReadyCallback {
    public final StoreDetailFragment fragment;
    public final BitmapDescriptor icon;
    /**
     * 0 shows the user's location and frames the store; every other value uses the fixed camera
     * position.
     */
    public final int mode;

    public MyLocationMapCallback(StoreDetailFragment fragment, BitmapDescriptor icon, int mode) {
        this.fragment = fragment;
        this.icon = icon;
        this.mode = mode;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        StoreDetailFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BitmapDescriptor icon = this.icon;
        MapBinding binding = fragment.binding;
        RelativeLayout.LayoutParams params = null;
        if (binding == null) {
            // The fragment's binding must be set before the map becomes ready; otherwise this
            // throws an uninitialized-property exception.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Restyle the map's built-in my-location button and pin it to the bottom corner
        ImageView view = (ImageView) ((MapView) binding.footerLayout).findViewWithTag("GoogleMapMyLocationButton");
        // A missing button is only logged to Crashlytics, and each styling step below is skipped
        // when it is null.
        if (view == null) {
            FirebaseCrashlytics.getInstance().log("Maps View is null");
        }
        if (view != null) {
            view.setBackgroundResource(2131230890);
        }
        if (view != null) {
            view.setImageResource(2131231229);
        }
        if (view != null) {
            view.setColorFilter(Color.parseColor(AppRoutes.primaryColor));
        }
        ViewGroup.LayoutParams layoutParams;
        if (view != null) {
            layoutParams = view.getLayoutParams();
        } else {
            layoutParams = null;
        }
        // Only RelativeLayout params carry layout rules, so with any other params type the button
        // stays where it is.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            params = (RelativeLayout.LayoutParams) layoutParams;
        }
        if (params != null) {
            // Rule 10 is ALIGN_PARENT_TOP, cleared with 0. Rule 12 is ALIGN_PARENT_BOTTOM, set
            // with -1 (TRUE). The 30-pixel right and bottom margins keep the button off the edges.
            params.addRule(10, 0);
        }
        if (params != null) {
            params.addRule(12, -1);
        }
        if (params != null) {
            params.setMargins(0, 0, 30, 30);
        }
        StoreData storeData = fragment.getStoreData();
        String latitude = storeData.getLatitude();
        Intrinsics.checkNotNullExpressionValue(latitude, "getLatitude(...)");
        // Coordinates are stored as strings. A null value throws from the check, and a non-numeric
        // one throws NumberFormatException, in both cases before any marker is added.
        double parsedLatitude = Double.parseDouble(latitude);
        String longitude = storeData.getLongitude();
        Intrinsics.checkNotNullExpressionValue(longitude, "getLongitude(...)");
        double parsedLongitude = Double.parseDouble(longitude);
        LatLng latLng = new LatLng(parsedLatitude, parsedLongitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(icon);
        markerOptions.position(latLng);
        googleMap.addMarker(markerOptions);
        Context context = fragment.requireContext();
        fragment.setMapHelper(new com.instabug.featuresrequest.ui.custom.n_2(context, googleMap));
        if (mode == 0) {
            // The location layer can only be enabled after location permission is granted;
            // otherwise the Maps SDK throws SecurityException.
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            boundsBuilder.include(latLng);
            // The bounds contain only the store point, so the animation centres on it, with 32 dp
            // of padding converted to pixels.
            LatLngBounds bounds = boundsBuilder.build();
            // The camera animation is skipped if the fragment no longer has a context.
            if (fragment.getContext() != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, HorizontalSliderItem.dpToPx(fragment.getContext(), 32)));
            }
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(38.6530169, -90.3835463)));
        }
    }
}
