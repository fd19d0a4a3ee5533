package com.torlarel.app.fragment;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.model.LatLng;
import app.core.AppRoutes;
import app.handler.MultiTypeHandler;
import maps.MapReadyListener;
import util.CameraUpdates;

public final class MapReadyCallback implements MapReadyListener {
    public final SearchFragment searchFragment;

    public MapReadyCallback(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public final void onMapReady(MultiTypeHandler map) {
        SearchFragment searchFragment = this.searchFragment;
        // Restyle the map's own my-location button and move it to the bottom corner.
        ImageView view = (ImageView) searchFragment.mapView.findViewWithTag("GoogleMapMyLocationButton");
        if (view != null) {
            view.setBackgroundResource(2131230890);
            view.setImageResource(2131231229);
            view.setColorFilter(Color.parseColor(AppRoutes.primaryColor));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.addRule(10, 0);
            layoutParams.addRule(12, -1);
            layoutParams.setMargins(0, 0, 30, 30);
        }
        searchFragment.map = map;
        searchFragment.markerManager = new com.instabug.featuresrequest.ui.custom.n_2(searchFragment.getContext(), map);
        if (searchFragment.permissionStatus == 0) {
            map.showMyLocation();
            map.getUiSettings().enableMyLocationButton();
        } else {
            searchFragment.map.moveCamera(CameraUpdates.newLatLng(new LatLng(38.6530169, -90.3835463)));
        }
        searchFragment.map.setListener(new com.instabug.bug.h_2(13, searchFragment));
    }
}
