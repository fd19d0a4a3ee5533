/*
 * Runs when the Google map is ready. It styles the my-location button, stores the map in the
 * fragment, enables my-location when access is granted, and then registers four LiveData observers
 * on the view lifecycle. The map must be stored before those observers exist, because the refresh
 * observer, ActionHandler kind 0, reads fragment.map and throws when it is unset.
 */
package app.bridge;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.android.gms.maps.MapView;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.store.StoreDataViewModel;

import java.util.ArrayList;

import app.core.AppRoutes;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.gms.maps.GoogleMap;
import app.runner.OnSuccessListener;
import app.ui.binding.CardBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import com.google.android.gms.maps.OnMapReadyCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Styles the my-location button once the map is ready, stores the map on the
 * fragment and starts observing the store view model.
 */
public final class MapReadyCallback implements OnMapReadyCallback {

    public final StoreMapFragment fragment;
    /**
     * App version handed to the refresh handler. A null value there only disables the fallback
     * route.
     */
    public final AppVersion version;
    /**
     * Both tints are passed on to FilterChipsBinder, normalTint for unchecked chips and activeTint
     * for checked ones.
     */
    public final ColorStateList normalTint;
    public final ColorStateList activeTint;

    public MapReadyCallback(StoreMapFragment fragment, AppVersion version, ColorStateList normalTint, ColorStateList activeTint) {
        this.fragment = fragment;
        this.version = version;
        this.normalTint = normalTint;
        this.activeTint = activeTint;
    }

    @Override
    public void onMapReady(GoogleMap handler) {
        GoogleMap handler2 = handler;
        StoreMapFragment f = fragment;
        Intrinsics.checkNotNullParameter(f, "this$0");
        ColorStateList unselectedColor = this.normalTint;
        ColorStateList selectedColor = this.activeTint;
        CardBinding binding = f.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView findViewWithTag = (ImageView) ((MapView) binding.detailLayout).findViewWithTag("GoogleMapMyLocationButton");
        // A missing button is only reported to the crash log, and each styling step below is
        // skipped.
        if (findViewWithTag == null) {
            FirebaseCrashlytics.getInstance().log("Maps View is null");
        }
        if (findViewWithTag != null) {
            // Background and icon come from resource ids. The tint comes from
            // AppRoutes.primaryColor through Color.parseColor, which throws
            // IllegalArgumentException on a malformed colour string.
            findViewWithTag.setBackgroundResource(2131230890);
        }
        if (findViewWithTag != null) {
            findViewWithTag.setImageResource(2131231229);
        }
        if (findViewWithTag != null) {
            findViewWithTag.setColorFilter(Color.parseColor(AppRoutes.primaryColor));
        }
        // Stored first so that the check below and every later use of the map in the fragment find
        // it.
        f.map = handler2;
        // Throws IllegalStateException if the fragment is no longer attached, which stops the
        // setup before any observer is added.
        f.requireContext();
        if (f.map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gMap");
            throw null;
        }
        new ArrayList();
        // Without location access, the my-location layer and button stay off. MultiResultCallback
        // kind 0 turns the layer on later if permission is granted.
        if (f.hasLocationAccess()) {
            GoogleMap multiTypeHandler = f.map;
            if (multiTypeHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gMap");
                throw null;
            }
            multiTypeHandler.setMyLocationEnabled(true);
            GoogleMap multiTypeHandler2 = f.map;
            if (multiTypeHandler2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gMap");
                throw null;
            }
            multiTypeHandler2.getUiSettings().setMyLocationButtonEnabled(true);
        }
        // Marker taps go to an OnSuccessListener with selector 4 and the fragment.
        handler2.setOnMarkerClickListener(new OnSuccessListener(4, f));
        StoreDataViewModel viewModel = f.getViewModel();
        LifecycleOwner owner = f.getViewLifecycleOwner();
        StoreListObserver dataObserver = new StoreListObserver(f, 2);
        FunctionObserverAdapter m = new FunctionObserverAdapter(0, dataObserver);
        // DataReady and events both go to a StoreListObserver, with selectors 2 and 0. All four
        // observers are wrapped in a FunctionObserverAdapter with selector 0 and bound to the view
        // lifecycle owner, so LiveData stops delivering once the fragment's view is destroyed.
        viewModel.dataReady.observe(owner, m);
        StoreDataViewModel viewModel2 = f.getViewModel();
        LifecycleOwner owner2 = f.getViewLifecycleOwner();
        ActionHandler locationHandler = new ActionHandler(f, 0, version);
        FunctionObserverAdapter l = new FunctionObserverAdapter(0, locationHandler);
        viewModel2.refresh.observe(owner2, l);
        LiveData filters = f.getViewModel().filters;
        LifecycleOwner owner3 = f.getViewLifecycleOwner();
        FilterChipsBinder p = new FilterChipsBinder(f, unselectedColor, selectedColor);
        filters.observe(owner3, new FunctionObserverAdapter(0, p));
        StoreDataViewModel viewModel3 = f.getViewModel();
        LifecycleOwner owner4 = f.getViewLifecycleOwner();
        StoreListObserver eventObserver = new StoreListObserver(f, 0);
        FunctionObserverAdapter eventAdapter = new FunctionObserverAdapter(0, eventObserver);
        viewModel3.events.observe(owner4, eventAdapter);
    }
}
