/*
 * Completes map setup once the map is ready. It first adjusts the location button view if one is
 * found by tag. It then stores the map and an object built from it on the shared fragment, and
 * either enables the location layer or centres the camera on a fixed point. Finally it installs a
 * StoreMarkerClickListener, which reads the map back through searchFragment.googleMap.
 */
package com.torlarel.app.fragment;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.model.LatLng;
import app.core.AppRoutes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final StoreMapFragment searchFragment;

    public MapReadyCallback(StoreMapFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        StoreMapFragment searchFragment = this.searchFragment;
        // Restyle the map's own my-location button and move it to the bottom corner.
        ImageView view = (ImageView) searchFragment.mapView.findViewWithTag("GoogleMapMyLocationButton");
        if (view != null) {
            view.setBackgroundResource(2131230890);
            view.setImageResource(2131231229);
            view.setColorFilter(Color.parseColor(AppRoutes.primaryColor));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.addRule(10, 0);
            layoutParams.addRule(12, -1);
            // Margins are given as left, top, right, bottom in pixels, so only the right and
            // bottom edges get 30.
            layoutParams.setMargins(0, 0, 30, 30);
        }
        searchFragment.googleMap = map;
        searchFragment.featureRequestView = new com.instabug.featuresrequest.ui.custom.n_2(searchFragment.getContext(), map);
        // Only a locationPermission of exactly 0 enables the location layer and its button. Any
        // other value moves the camera to the fixed coordinate instead.
        if (searchFragment.locationPermission == 0) {
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(true);
        } else {
            searchFragment.googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(38.6530169, -90.3835463)));
        }
        searchFragment.googleMap.setOnMarkerClickListener(new StoreMarkerClickListener(searchFragment));
    }
}
