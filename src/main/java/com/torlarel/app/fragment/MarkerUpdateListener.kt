/*
 * Redraws the map's markers when the footer radio selection changes. The item whose id hash equals
 * the checked button id gets the highlight icon, and every other item gets the plain icon.
 * Afterwards each button in footerLayout is reset to 48 dp. Mode 0 casts the fragment to
 * ModalFragment and any other mode casts it to RecoveryEmailFragment; both branches then do the
 * same work, and a fragment of the wrong type makes the cast throw.
 */
package com.torlarel.app.fragment

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment as BaseFragment
import com.google.android.gms.maps.model.LatLng
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem
import com.torlarel.app.dialog.ListItem
import com.torlarel.app.login.v3.RecoveryEmailFragment
import app.ui.binding.MapBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions as MarkerSpec

class MarkerUpdateListener(private val googleMap: GoogleMap,
                           private val itemList: List<ListItem>,
                           private val markerIcon: BitmapDescriptor,
                           private val storeLocationIcon: BitmapDescriptor,
                           private val binding: MapBinding,
                           private val fragment: BaseFragment,
                           private val mode: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when(mode){
            0 -> {
                val context = fragment as ModalFragment
                // Clearing removes all markers and other overlays first, so redrawing never
                // duplicates a marker.
                googleMap.clear()
                for (notification in itemList) {
                    val latitude = notification.latitude.toDouble()
                    val longitude = notification.longitude.toDouble()
                    val storeLocation = LatLng(latitude, longitude)
                    val marker = MarkerSpec()
                    // Buttons map to items through ids: an item whose id hashes to 1234 is
                    // highlighted only when the button with view id 1234 is checked, and an
                    // unmatched checked id leaves every marker plain.
                    marker.icon(if (checkedId == notification.id.hashCode()) markerIcon else storeLocationIcon)
                    marker.position(storeLocation)
                    googleMap.addMarker(marker)
                }

                for (i in 0 until (binding.footerLayout as RadioGroup).childCount) {
                    val radioButton = (binding.footerLayout as RadioGroup).getChildAt(i) as RadioButton
                    // Every button, checked or not, gets 48 dp; requestLayout makes the new height
                    // take effect.
                    radioButton.layoutParams.height = HorizontalSliderItem.dpToPx(context.requireContext(), 48)
                    radioButton.requestLayout()
                }
            }
            else -> {
                // Identical to the mode 0 branch except for the fragment type used for the
                // context.
                val context = fragment as RecoveryEmailFragment
                googleMap.clear()
                for (notification in itemList) {
                    val latitude = notification.latitude.toDouble()
                    val longitude = notification.longitude.toDouble()
                    val storeLocation = LatLng(latitude, longitude)
                    val marker = MarkerSpec()
                    marker.icon(if (checkedId == notification.id.hashCode()) markerIcon else storeLocationIcon)
                    marker.position(storeLocation)
                    googleMap.addMarker(marker)
                }

                for (i in 0 until (binding.footerLayout as RadioGroup).childCount) {
                    val radioButton = (binding.footerLayout as RadioGroup).getChildAt(i) as RadioButton
                    radioButton.layoutParams.height = HorizontalSliderItem.dpToPx(context.requireContext(), 48)
                    radioButton.requestLayout()
                }
            }
        }

    }
}
