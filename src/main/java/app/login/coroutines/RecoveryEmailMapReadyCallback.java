package app.login.coroutines;

import Cg.A_2;

import android.widget.RadioGroup;

import com.google.android.gms.maps.model.LatLng;
import com.instabug.featuresrequest.ui.custom.n_2;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.dialog.ListItem;
import com.torlarel.app.fragment.MarkerUpdateListener;
import com.torlarel.app.login.v3.RecoveryEmailFragment;

import kotlin.jvm.internal.Intrinsics;
import D6.d_2;
import F6.e_2;
import F6.g_2;
import app.ui.binding.MapBinding;
import app.ui3.LocationManager;
import app.handler.b_2;
import app.util.O_2;

import java.util.List;

/**
 * Map-ready callback for the recovery email screen: draws one marker per item, then frames the
 * camera by mode.
 */
public final class RecoveryEmailMapReadyCallback implements d_2 {
    public final RecoveryEmailFragment fragment;
    public final List itemList;
    public final A_2 markerIcon;
    public final int mode;
    public final MapBinding binding;
    public final A_2 alternateIcon;

    public RecoveryEmailMapReadyCallback(RecoveryEmailFragment recoveryEmailFragment, List list, A_2 icon, int i, MapBinding mapBinding, A_2 otherIcon) {
        this.fragment = recoveryEmailFragment;
        this.itemList = list;
        this.markerIcon = icon;
        this.mode = i;
        this.binding = mapBinding;
        this.alternateIcon = otherIcon;
    }

    // Called once the map is ready: places the markers and positions the camera
    @Override
    public final void a(b_2 map) {
        RecoveryEmailFragment recoveryEmailFragment = this.fragment;
        Intrinsics.checkNotNullParameter(recoveryEmailFragment, "this$0");
        List list = this.itemList;
        Intrinsics.checkNotNullParameter(list, "$itemList");
        A_2 icon = this.markerIcon;
        MapBinding mapBinding = this.binding;
        A_2 otherIcon = this.alternateIcon;
        // A fresh map manager is made for each ready map, replacing any previous one.
        recoveryEmailFragment.mapManager = new n_2(recoveryEmailFragment.g1(), map);
        e_2 boundsBuilder = new e_2();
        for (ListItem listItem : (List<ListItem>) list) {
            // Coordinates are parsed from strings; a non-numeric value throws
            // NumberFormatException and stops the remaining markers.
            LatLng latLng = new LatLng(Double.parseDouble(listItem.getLatitude()), Double.parseDouble(listItem.getLongitude()));
            g_2 markerOptions = new g_2();
            markerOptions.d = icon;
            markerOptions.a = latLng;
            map.o(markerOptions);
            // Every marker position widens the bounds used to frame the camera in mode 0.
            boundsBuilder.b(latLng);
        }
        int i = this.mode;
        if (i == 0) {
            map.I();
            map.w().A();
            // Without a context the camera is left where it is, since the padding cannot be
            // converted from dp.
            if (recoveryEmailFragment.r0() != null) {
                // Bounds are only used when there are markers; otherwise the camera centres on the
                // user's location.
                if (!list.isEmpty()) {
                    // The bounds are padded by 32 dp so edge markers are not clipped.
                    map.p(O_2.d(boundsBuilder.a(), HorizontalSliderItem.dpToPx(recoveryEmailFragment.r0(), 32)));
                } else {
                    LocationManager locationManager = recoveryEmailFragment.locationManager;
                    if (locationManager != null) {
                        double latitude = locationManager.getLatitude();
                        LocationManager locationManager2 = recoveryEmailFragment.locationManager;
                        if (locationManager2 != null) {
                            LatLng latLng2 = new LatLng(latitude, locationManager2.getLongitude());
                            map.x(O_2.c(latLng2));
                        } else {
                            // Reports the uninitialised locationManager and throws.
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
            // Any non-zero mode centres on fixed coordinates and ignores the item bounds.
            LatLng latLng3 = new LatLng(38.6530169, -90.3835463);
            map.x(O_2.c(latLng3));
        }
        ((RadioGroup) mapBinding.footerButton).setOnCheckedChangeListener(new MarkerUpdateListener(map, list, otherIcon, icon, mapBinding, recoveryEmailFragment, 1));
    }
}
