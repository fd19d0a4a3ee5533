/*
 * Prepares a Google Map once it is ready. It restyles the map's location button, builds two
 * primary-coloured marker icons, adds one marker per item and positions the camera. Mode 0 enables
 * the location layer and frames every item, or the device location when the list is empty; other
 * modes centre on a fixed coordinate. Finally it passes the map, the items and both icons to a
 * MarkerUpdateListener on the footer radio group, so later selections can redraw the markers.
 */
package com.torlarel.app.fragment

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torlarel.app.R
import com.torlarel.app.customView.CustomMapView
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem
import com.torlarel.app.dialog.ListItem
import app.ui.binding.MapBinding
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import com.google.android.gms.maps.model.BitmapDescriptorFactory as IconFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions as MarkerSpec
import app.core.AppRoutes.primaryColor
import app.utils.BitmapUtils

class MapInitializer(private val binding: MapBinding, private val fragment: ModalFragment, private val itemList: List<ListItem>, private val mode: Int) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        // The location button is found by view id inside the CustomMapView's parent; if the parent
        // is missing, this is only logged to Crashlytics and every button step below is skipped
        // through safe calls.
        val mapViewParent = (binding.optionLayout as CustomMapView).findViewById<View>("1".toInt())?.parent as? View
        if (mapViewParent == null) {
            FirebaseCrashlytics.getInstance().log("Maps View is null")
        }
        val myLocationButton: ImageView? = mapViewParent?.findViewById<ImageView>("2".toInt())
        myLocationButton?.setBackgroundResource(R.drawable.button_back)
        myLocationButton?.setImageResource(R.drawable.ic_dot_location)
        myLocationButton?.setColorFilter(Color.parseColor(primaryColor))
        val param = (myLocationButton?.layoutParams as? RelativeLayout.LayoutParams)
        // Clearing ALIGN_PARENT_TOP and setting ALIGN_PARENT_BOTTOM moves the button to the bottom
        // edge, and the margins keep it 30 px from the right and bottom.
        param?.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        param?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        param?.setMargins(0, 0, 30, 30)

        // SRC_IN keeps the pin's shape from its alpha but replaces its colours with primaryColor.
        val colorFilter = PorterDuffColorFilter(Color.parseColor(primaryColor),PorterDuff.Mode.SRC_IN)
        val paint = Paint()
        paint.colorFilter = colorFilter
        val bitmap = BitmapUtils.bitmapFromResource(fragment.requireContext(), R.drawable.ic_map_pin)
        // Tints the pin bitmap in place with the primary color.
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        // This tinted pin becomes the highlight icon for the selected item in
        // MarkerUpdateListener; every marker here starts with storeLocationIcon.
        val customMarkerIcon = IconFactory.fromBitmap(bitmap)
        // The location shape is recoloured before it is rasterised into the plain marker icon.
        val storeLocationDrawable = (fragment.resources.getDrawable(R.drawable.drawable_location) as GradientDrawable)
            .apply {
                this.setColor(Color.parseColor(primaryColor))
            }
        fragment.requireContext()
        val storeLocationIcon = IconFactory.fromBitmap(BitmapUtils.drawableToBitmap(storeLocationDrawable))

        // The map is stored on the fragment.
        fragment.instabugView = googleMap
        // Add markers for each item
        val builder = LatLngBounds.Builder() //create a new builder
        for (notification in itemList) {
            val latitude = notification.latitude.toDouble()
            val longitude = notification.longitude.toDouble()

            val storeLocation = LatLng(latitude, longitude)
            val markerOptions = MarkerSpec()
            markerOptions.icon(storeLocationIcon)
            markerOptions.position(storeLocation)
            googleMap.addMarker(markerOptions)

            // Every item is both marked and added to the bounds builder, so the bounds cover all
            // markers.
            builder.include(storeLocation)
        }
        when(mode){
            0 -> {
                // The Maps library throws SecurityException here unless location permission has
                // been granted.
                googleMap.isMyLocationEnabled = true
                val uiSettings = googleMap.uiSettings
                uiSettings.isMyLocationButtonEnabled = true
                // If the fragment has no context, the camera is not moved at all.
                fragment.context?.let {
                    // Building bounds with no points throws IllegalStateException, so an empty
                    // list falls back to centring on the device location.
                    if (itemList.isNotEmpty()) {
                        val bounds = builder.build() //build
                        // The 32 dp padding keeps edge markers clear of the view's border.
                        googleMap.animateCamera(CameraUpdates.newLatLngBounds(bounds, HorizontalSliderItem.dpToPx(it, 32)))
                    } else {
                        val latLng = LatLng(fragment.locationManager.getLatitude(),fragment.locationManager.getLongitude())
                        val update = CameraUpdates.newLatLng(latLng)
                        googleMap.moveCamera(update)
                    }
                }
            }
            else -> {
                // Non-zero modes leave the location layer off and do not frame the markers.
                val latLng = LatLng(38.6530169, -90.3835463)
                val update = CameraUpdates.newLatLng(latLng)
                googleMap.moveCamera(update)
            }
        }
        (binding.footerButton as RadioGroup).setOnCheckedChangeListener(MarkerUpdateListener(googleMap, itemList, customMarkerIcon, storeLocationIcon, binding, fragment, 0))
    }
}
