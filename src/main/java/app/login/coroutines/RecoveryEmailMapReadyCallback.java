/*
 * Sets up a Google map for the recovery email fragment once the map is ready. It builds an n_2
 * from the fragment's context and the map and stores it on the fragment. It then adds one marker
 * per list item at that item's parsed coordinates while growing a bounds box, and positions the
 * camera. In mode 0 it turns on the my-location layer and fits all the markers, or, with no items,
 * centers on the location manager's position; any other mode centers on a fixed coordinate.
 * Finally it attaches a MarkerUpdateListener to the footer radio group, passing the map, the list,
 * both icons, the binding and the fragment.
 */
package app.login.coroutines;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import android.widget.RadioGroup;

import com.google.android.gms.maps.model.LatLng;
import com.instabug.featuresrequest.ui.custom.n_2;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.dialog.ListItem;
import com.torlarel.app.fragment.MarkerUpdateListener;
import com.torlarel.app.login.v3.RecoveryEmailFragment;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.MapBinding;
import location.LocationManager;

import java.util.List;

public final class RecoveryEmailMapReadyCallback implements OnMapReadyCallback {
    public final RecoveryEmailFragment fragment;
    /**
     * Items must be ListItem values, because their latitude and longitude strings go through
     * Double.parseDouble, which throws NumberFormatException on text that is not a number and
     * NullPointerException on null.
     */
    public final List itemList;
    public final BitmapDescriptor markerIcon;
    /**
     * 0 selects the my-location and fit-to-markers path; every other value uses the fixed
     * coordinate.
     */
    public final int mode;
    public final MapBinding binding;
    public final BitmapDescriptor alternateIcon;

    public RecoveryEmailMapReadyCallback(RecoveryEmailFragment recoveryEmailFragment, List list, BitmapDescriptor icon, int i, MapBinding mapBinding, BitmapDescriptor otherIcon) {
        this.fragment = recoveryEmailFragment;
        this.itemList = list;
        this.markerIcon = icon;
        this.mode = i;
        this.binding = mapBinding;
        this.alternateIcon = otherIcon;
    }

    // Called once the map is ready: places the markers and positions the camera
    @Override
    public final void onMapReady(GoogleMap map) {
        RecoveryEmailFragment recoveryEmailFragment = this.fragment;
        Intrinsics.checkNotNullParameter(recoveryEmailFragment, "this$0");
        List list = this.itemList;
        Intrinsics.checkNotNullParameter(list, "$itemList");
        BitmapDescriptor icon = this.markerIcon;
        MapBinding mapBinding = this.binding;
        BitmapDescriptor otherIcon = this.alternateIcon;
        // Replaces any earlier mapManager on the fragment each time this callback runs.
        recoveryEmailFragment.mapManager = new n_2(recoveryEmailFragment.requireContext(), map);
        // Every marker position is included, so the bounds cover all items.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (ListItem listItem : (List<ListItem>) list) {
            LatLng latLng = new LatLng(Double.parseDouble(listItem.getLatitude()), Double.parseDouble(listItem.getLongitude()));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(icon);
            markerOptions.position(latLng);
            map.addMarker(markerOptions);
            boundsBuilder.include(latLng);
        }
        int i = this.mode;
        if (i == 0) {
            // The Maps SDK throws SecurityException here unless location permission was granted
            // beforehand.
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(true);
            // Without an attached activity the camera is left where it is, because dpToPx needs
            // the activity.
            if (recoveryEmailFragment.getActivity() != null) {
                // LatLngBounds.Builder.build throws IllegalStateException when no point was
                // included, so the bounds are used only for a non-empty list; 32 dp is converted
                // to pixels of padding around them.
                if (!list.isEmpty()) {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), HorizontalSliderItem.dpToPx(recoveryEmailFragment.getActivity(), 32)));
                } else {
                    LocationManager locationManager = recoveryEmailFragment.locationManager;
                    // An unset locationManager throws rather than falling back to another
                    // position.
                    if (locationManager != null) {
                        double latitude = locationManager.getLatitude();
                        LocationManager locationManager2 = recoveryEmailFragment.locationManager;
                        if (locationManager2 != null) {
                            LatLng latLng2 = new LatLng(latitude, locationManager2.getLongitude());
                            map.moveCamera(CameraUpdateFactory.newLatLng(latLng2));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                        throw null;
                    }
                }
            }
        } else {
            // Fixed coordinate used for every non-zero mode, whatever the items are.
            LatLng latLng3 = new LatLng(38.6530169, -90.3835463);
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng3));
        }
        ((RadioGroup) mapBinding.footerButton).setOnCheckedChangeListener(new MarkerUpdateListener(map, list, otherIcon, icon, mapBinding, recoveryEmailFragment, 1));
    }
}
