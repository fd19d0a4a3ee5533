/*
 * Reacts to a travel-mode choice by requesting directions in "driving" or "walking" mode, then
 * making the chosen button 64 dp tall and the others 48 dp. The constructor arguments are untyped,
 * and mode picks the casts and the bindingMode overload. Mode 0 takes a MapBinding with a
 * ModalFragment, mode 1 takes a StoreMapFragment with an AutoTransition and StoreData, and any
 * other mode takes a MapBinding with a RecoveryEmailFragment. An argument of the wrong type throws
 * ClassCastException. Each overload starts a delayed transition first, so the height changes
 * animate.
 */
package com.torlarel.app.fragment

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.gms.maps.model.LatLng
import com.torlarel.app.R
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem
import com.torlarel.app.dialog.ListItem
import com.torlarel.app.login.v3.RecoveryEmailFragment
import com.torlarel.app.model.StoreData
import app.ui.binding.MapBinding
import app.util.EventBus as DirectionsHelper
import requests.MapRequest
import app.internal.AppTaskRunner

class TransportModeListener(
    private val binding: Any,
    private val fragment: Any,
    private val itemList: Any,
    private val mode: Int
): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when(mode){
            0 -> {
                // The List cast is unchecked: only List is verified at runtime, not the element
                // type.
                bindingMode(group, binding as MapBinding, fragment as ModalFragment, itemList as List<ListItem>, checkedId)
            }
            1 -> {
                // In mode 1 the binding slot carries the StoreMapFragment and the fragment slot
                // carries the transition, and the overload's parameter names follow those roles.
                bindingMode(group, binding as StoreMapFragment, fragment as AutoTransition, itemList as StoreData, checkedId)
            }
            else -> {
                bindingMode(group, binding as MapBinding, fragment as RecoveryEmailFragment, itemList as List<ListItem>, checkedId)
            }
        }

    }

    private fun bindingMode(group: RadioGroup, binding: StoreMapFragment, fragment: AutoTransition, store: StoreData, checkedId: Int) {
        TransitionManager.beginDelayedTransition(binding.binding.choiceGroup, fragment)

        // Any id other than directionCar, including an unknown one, means "walking".
        val transportMode = if (checkedId == R.id.directionCar) "driving" else "walking"

        // The StoreMapFragment makes the request for the given store.
        binding.requestDirections(store, transportMode)

        // Update radio button heights
        for (i in 0 until group.childCount) {
            val radioButton = group.getChildAt(i) as RadioButton
            // The checked button grows to 64 dp and all others drop to 48 dp.
            radioButton.layoutParams.height = HorizontalSliderItem.dpToPx(binding.requireContext(), if (radioButton.id == checkedId) 64 else 48)
            radioButton.requestLayout()
        }

    }

    private fun bindingMode(group: RadioGroup, binding: MapBinding, fragment: ModalFragment, itemList: List<ListItem>, checkId: Int){
        // A fresh AutoTransition animates layout changes under footerLayout made in this frame.
        TransitionManager.beginDelayedTransition(binding.footerLayout as RadioGroup, AutoTransition())

        // Check if any marker in itemList matches the checkedRadioButtonId
        val checkedID = (binding.footerButton as RadioGroup).checkedRadioButtonId
        // The destination is the item matching the item-selection group's checked id, not this
        // group's. If nothing is selected the id is -1, so usually no request is sent, though the
        // heights still update.
        val store = itemList.find { it.id.hashCode() == checkedID }
        store?.let {
            val transportMode =
                if (checkId == R.id.directionCar) "driving" else "walking"
            // The route runs from the location manager's current coordinates to the chosen item's
            // coordinates.
            val currentLocation = LatLng(fragment.locationManager.getLatitude(), fragment.locationManager.getLongitude())
            val destination = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
            // The call is enqueued, so it runs asynchronously and MapRequest receives the result
            // together with the mode, binding and fragment.
            fragment.rtService.rtService.getDirections(
                DirectionsHelper.buildDirectionsUrl(
                    fragment.requireContext(),
                    transportMode,
                    currentLocation,
                    destination
                )
            )
                .enqueue(
                    MapRequest(transportMode, binding, fragment, 24)
                )


        }
        // Update radio button heights
        for (i in 0 until group.childCount) {
            val radioButton = group.getChildAt(i) as RadioButton
            radioButton.layoutParams.height = HorizontalSliderItem.dpToPx(fragment.requireContext(), if (radioButton.id == checkId) 64 else 48)
            radioButton.requestLayout()
        }
    }

    private fun bindingMode(group: RadioGroup, binding: MapBinding, fragment: RecoveryEmailFragment, itemList: List<ListItem>, checkId: Int){
        TransitionManager.beginDelayedTransition(binding.footerLayout as RadioGroup, AutoTransition())

        // Check if any marker in itemList matches the checkedRadioButtonId
        val checkedID = (binding.footerButton as RadioGroup).checkedRadioButtonId
        // Same lookup as the ModalFragment overload: no selected item means no request.
        val store = itemList.find { it.id.hashCode() == checkedID }
        store?.let {
            val transportMode =
                if (checkId == R.id.directionCar) "driving" else "walking"
            val locationManager = fragment.locationManager
            // Latitude and longitude come from the same location manager, reached once through the
            // local and once through the fragment.
            val currentLocation = LatLng(locationManager.getLatitude(), fragment.locationManager.getLongitude())
            val destination = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
            // AppTaskRunner is cast through Any to a Retrofit callback for Directions; the type
            // argument goes unchecked, and the cast throws here if AppTaskRunner does not
            // implement Callback.
            fragment.rtService.rtService.getDirections(
                DirectionsHelper.buildDirectionsUrl(
                    fragment.requireContext(),
                    transportMode,
                    currentLocation,
                    destination
                )
            )
                .enqueue(
                    @Suppress("UNCHECKED_CAST")
                    (AppTaskRunner(
                        transportMode,
                        binding,
                        fragment,
                        15
                    ) as Any) as retrofit2.Callback<com.torlarel.app.map.model.Directions>
                )


        }
        // Update radio button heights
        for (i in 0 until group.childCount) {
            val radioButton = group.getChildAt(i) as RadioButton
            // Heights follow the same 64 dp and 48 dp rule as the other overloads.
            radioButton.layoutParams.height = HorizontalSliderItem.dpToPx(fragment.requireContext(), if (radioButton.id == checkId) 64 else 48)
            radioButton.requestLayout()
        }
    }
}
