package com.torlarel.app.fragment

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment as BaseFragment
import com.google.android.gms.maps.model.LatLng
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem
import com.torlarel.app.dialog.ListItem
import com.torlarel.app.login.v3.RecoveryEmailFragment
import app.ui.binding.MapBinding
import app.handler.MultiTypeHandler
import marker.MarkerSpec
import app.chat.sync.ChatActionHandler

/**
 * Redraws all markers when the footer selection changes, giving the selected store the highlight
 * icon. Both branches differ only in the fragment type used for context.
 */
class MarkerUpdateListener(private val googleMap: MultiTypeHandler,
                           private val itemList: List<ListItem>,
                           private val markerIcon: ChatActionHandler,
                           private val storeLocationIcon: ChatActionHandler,
                           private val binding: MapBinding,
                           private val fragment: BaseFragment,
                           private val mode: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when(mode){
            0 -> {
                val context = fragment as ModalFragment
                // The map is cleared first so repeated selections do not stack duplicate markers.
                googleMap.clearCache()
                for (notification in itemList) {
                    val latitude = notification.latitude.toDouble()
                    val longitude = notification.longitude.toDouble()
                    val storeLocation = LatLng(latitude, longitude)
                    val marker = MarkerSpec()
                    // The selection is matched by the hashCode of the item id, the same scheme the
                    // footer buttons use for their ids.
                    marker.icon = if (checkedId == notification.id.hashCode()) markerIcon else storeLocationIcon
                    marker.position = storeLocation
                    googleMap.addMarker(marker)
                }

                // All footer children are reset to 48 dp regardless of selection. Each child must
                // be a RadioButton or the cast throws.
                for (i in 0 until binding.footerLayout.childCount) {
                    val radioButton = binding.footerLayout.getChildAt(i) as RadioButton
                    radioButton.layoutParams.height = HorizontalSliderItem.dpToPx(context.requireContext(), 48)
                    radioButton.requestLayout()
                }
            }
            else -> {
                val context = fragment as RecoveryEmailFragment
                googleMap.clearCache()
                for (notification in itemList) {
                    val latitude = notification.latitude.toDouble()
                    val longitude = notification.longitude.toDouble()
                    val storeLocation = LatLng(latitude, longitude)
                    val marker = MarkerSpec()
                    marker.icon = if (checkedId == notification.id.hashCode()) markerIcon else storeLocationIcon
                    marker.position = storeLocation
                    googleMap.addMarker(marker)
                }

                for (i in 0 until binding.footerLayout.childCount) {
                    val radioButton = binding.footerLayout.getChildAt(i) as RadioButton
                    radioButton.layoutParams.height = HorizontalSliderItem.dpToPx(context.requireContext(), 48)
                    radioButton.requestLayout()
                }
            }
        }

    }
}
