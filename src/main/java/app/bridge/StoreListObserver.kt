/*
 * Runs one of three handlers chosen by kind, and each handler casts p1 to its own input type. Kind
 * 0 renders a list of places into the list adapter and the map markers. Kind 1 mirrors the
 * applied-filter map onto the toolbar badge and the filter chips. Any other kind toggles the
 * progress bar from a Boolean. Every branch reads and writes state on the shared StoreMapFragment,
 * such as selectedPlace, markers, isReady and isVisible. In kind 0 the nearest place becomes
 * selectedPlace, and that choice drives marker icons and camera moves.
 */
package app.bridge

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.view.View
import app.core.AppRoutes
import util.DensityUtils
import app.functions.UnaryFunction
import toast.ToastHelper
import com.google.android.gms.maps.model.MarkerOptions as MarkerConfig
import com.google.android.material.snackbar.Snackbar as AppSnackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.util.DistanceFormatter
import app.util.EventBus
import app.util.ResultHelper
import app.utils.BitmapUtils
import com.bumptech.glide.load.data.l_2 as DebugLog
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.torlarel.app.R
import com.torlarel.app.customView.RTToolbar
import com.torlarel.app.store.models.Place
import java.util.ArrayList
import java.util.HashMap
import app.bridge.FilterActionClickListener as ClickListenerAdapter
import app.ui.binding.DiscountItemBinding
import app.ui.binding.ToolbarScreenBinding
import com.google.android.gms.maps.model.Marker
import com.google.android.material.tabs.TabLayout

class StoreListObserver(private val fragment: StoreMapFragment, private val kind: Int) : UnaryFunction {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val f = fragment
            var a = p1 as List<Place>
            // Tab position 1 shows favorites only, so the list is narrowed before the snackbar,
            // adapter and markers see it.
            if (((f.binding.titleView as DiscountItemBinding).tabLayout as TabLayout).selectedTabPosition == 1) {
                val b: MutableList<Place> = mutableListOf()
                for (next in a) {
                    if (next.store.user_favorite) {
                        b.add(next)
                    }
                }
                a = b
            }
            if (a.isEmpty()) {
                // The message depends on the tab: position 0 reports no stores, any other position
                // reports no favorites.
                val f2 = AppSnackbar.make(f.requireActivity().findViewById<View>(R.id.drawerLayout), if (((f.binding.titleView as DiscountItemBinding).tabLayout as TabLayout).selectedTabPosition == 0) {
                        "No stores were found."
                    } else {
                        "No favorites saved."
                    }, 4000)
                f2.view
                // The reset action is offered only when applied filters hold a non-null value.
                if (f.viewModel.appliedFilters.value != null) {
                    f2.setAction("Reset Filters", ClickListenerAdapter(f, 0))
                }
                ToastHelper.applyStyle(f.requireActivity().applicationContext, f2)
                f2.show()
            }
            // Selection state from the previous list is cleared so the nearest-place search below
            // starts fresh.
            f.previousIconCallback = null
            f.selectedPlace = null
            f.defaultIcon = null
            // One-shot tab choice: the first list after isReady is set opens the favorites tab if
            // any place in it is a favorite, otherwise the all-stores tab. Clearing the flag keeps
            // the user's tab choice on later emissions.
            if (f.isReady) {
                f.isReady = false
                var z = false
                for (element in a) {
                    if (element.store.user_favorite) {
                        z = true
                    }
                }
                // Switches to the favorites tab when at least one favorite store exists
                val mFavoriteTab = ((f.binding.titleView as DiscountItemBinding).tabLayout as TabLayout)
                mFavoriteTab.selectTab(mFavoriteTab.getTabAt(if (z) 1 else 0), true)
            }
            f.adapter.submitList(a)
            val c = f.map
            if (c != null) {
                // A clear failure is recorded to the crash reporter and swallowed so that
                // rendering continues.
                try {
                    c.clear()
                } catch (e: IllegalArgumentException) {
                    CrashReporter.getInstance().recordException(e)
                    DebugLog.n()
                }
            }
            val markers = f.markers
            // Emptied together with the map so that it holds only the markers added for this list.
            markers.clear()
            val location = Location("src_loc")
            location.longitude = f.locationManager.getLongitude()
            location.latitude = f.locationManager.getLatitude()
            if (f.hasLocationAccess()) {
                // Starting at Float.MAX_VALUE guarantees the first place is selected. For
                // distances 1200, 300 and 800, selectedPlace ends on the 300 one. Because the
                // comparison is strict, a tie keeps the earlier place.
                var e2 = Float.MAX_VALUE
                for (element2 in a) {
                    val location2 = Location("dst_loc")
                    try {
                        location2.longitude = element2.store.longitude.toFloat().toDouble()
                        location2.latitude = element2.store.latitude.toFloat().toDouble()
                    } catch (e3: Exception) {
                        // A place whose coordinates fail to convert is measured at the user's own
                        // position, which gives a distance of zero.
                        location2.longitude = location.longitude
                        location2.latitude = location.latitude
                    }
                    element2.distString = DistanceFormatter.formatDistance(location, location2)
                    element2.distValue = DistanceFormatter.distanceMeters(location, location2)
                    if (element2.distValue < e2) {
                        e2 = element2.distValue
                        f.selectedPlace = element2
                    }
                }
                val googleMapPaddingBottom = f.viewModel.pageSize
                val googleMap = f.map
                // Centers on the user with the view model's pageSize passed as bottom padding.
                googleMap.animateCamera(EventBus.centerOn(
                    LatLng(location.latitude, location.longitude),
                    f.resources.displayMetrics.widthPixels,
                    googleMapPaddingBottom
                )
                )
            }
            val resources = f.resources
            // One tinted default marker bitmap and one selected bitmap are built per call and
            // shared by every place without a custom icon.
            val drawable = resources.getDrawable(R.drawable.ic_store_marker_bg, null)
            val kotlin = drawable as GradientDrawable
            kotlin.setColor(Color.parseColor(AppRoutes.primaryColor))
            f.context
            val l = BitmapUtils.drawableToBitmap(kotlin)
            val paint = Paint()
            paint.colorFilter = PorterDuffColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN)
            val m = BitmapUtils.bitmapFromResource(f.context, R.drawable.ic_map_store_marker_selected)
            Canvas(m).drawBitmap(m, 0.0f, 0.0f, paint)
            val b2 = ResultHelper.bitmapDescriptorOf(l)
            for (element3 in a) {
                val latLng = LatLng(element3.store.latitude, element3.store.longitude)
                val c2 = f.map
                val g = MarkerConfig().position(latLng)
                val addMarker = c2.addMarker(g)
                if (addMarker != null) {
                    markers.add(addMarker)
                }
                if (element3.store.map?.icon != null) {
                    // Places with a custom map icon are handed to applyMarkerIcon, flagged as
                    // selected when they are selectedPlace. addMarker may be null here.
                    f.applyMarkerIcon(element3, addMarker, element3 == f.selectedPlace)
                } else {
                    element3.defaultIcon = l
                    try {
                        addMarker?.setIcon(b2)
                        element3.selectedIcon = m
                        // The camera goes to the nearest place. If no place was selected, it goes
                        // to any place marked default_store.
                        if (element3 == f.selectedPlace || (f.selectedPlace == null && element3.store.default_store)) {
                            f.moveCameraToStore(element3, addMarker)
                        }
                    } catch (unused: IllegalArgumentException) {
                        DebugLog.n()
                    }
                }
            }
            // A fit-all-markers fallback runs only when nothing is selected, no request id is
            // pending, the isVisible flag is set and there is no location access. The flag is then
            // cleared so that it runs once.
            if (!markers.isEmpty() && f.selectedPlace == null && f.viewModel.lastRequestId == null && f.isVisible && !f.hasLocationAccess()) {
                val arrayList = ArrayList<LatLng>()
                for (element4 in markers) {
                    arrayList.add((element4 as Marker).position)
                }
                // The user's position is included only when both coordinates are nonzero.
                if (f.locationManager.getLatitude() != 0.0 && f.locationManager.getLongitude() != 0.0) {
                    arrayList.add(LatLng(f.locationManager.getLatitude(), f.locationManager.getLongitude()))
                }
                val googleMap2 = f.map
                googleMap2.animateCamera(EventBus.fitBounds(arrayList, f.requireContext(), DensityUtils.dpToPx(32, f.requireContext()).toInt()))
                f.isVisible = false
            }
            Unit
        }
        1 -> {
            val f3 = fragment
            val storeMapData = p1 as Map<String?, HashMap<Int, Boolean>?>
            // Counts checked options across all filters for the toolbar badge. For {"a": {1: true,
            // 2: false}, "b": {5: true}} the count is 2.
            var a2 = 0
            for (element5 in storeMapData.keys) {
                val map = storeMapData[element5]
                var b3 = 0
                if (map != null) {
                    val keys = map.keys
                    for (element6 in keys) {
                        if (storeMapData[element5]?.get(element6) == true) {
                            b3++
                            if (b3 < 0) {
                                throw ArithmeticException("Count overflow has happened.")
                            }
                        }
                    }
                }
                a2 += b3
            }
            ((f3.binding.iconView as ToolbarScreenBinding).root as RTToolbar).setValueBadge(a2, true)
            for (element7 in storeMapData.keys) {
                // Finds the group by its filter id and then each chip by its option id, using the
                // tags set in FilterChipsBinder.
                val childAt = (f3.binding.titleView as DiscountItemBinding).contentLayout.findViewWithTag<ChipGroup>(element7)
                val map2 = storeMapData[element7]
                if (map2 != null) {
                    val keys2 = map2.keys
                    for (element8 in keys2) {
                        (childAt.findViewWithTag(element8) as Chip?)?.isChecked = storeMapData[element7]?.get(element8) == true
                    }
                }
            }
            Unit
        }
        else -> {
            val f4 = fragment
            val b4 = p1 as Boolean
            (f4.binding.titleView as DiscountItemBinding).progressBar.visibility = if (!b4) 8 else 0
            Unit
        }
    }
}
