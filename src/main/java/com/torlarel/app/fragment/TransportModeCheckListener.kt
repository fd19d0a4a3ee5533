/*
 * Handles changes in the transport radio group. It animates the layout change, requests a route to
 * the store in the chosen mode, then resizes every button.
 */
package com.torlarel.app.fragment

import android.widget.RadioButton
import android.widget.RadioGroup
import com.torlarel.app.R
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem
import androidx.transition.Transition
import androidx.transition.TransitionManager

internal class TransportModeCheckListener(private val fragment: StoreDetailFragment, private val transition: Transition) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, selectedId: Int) {
        // Started before the heights change, so the resizing below is animated with the given
        // transition.
        TransitionManager.beginDelayedTransition(fragment.binding.contentView as RadioGroup, transition)
        // Only transportMode1 maps to driving; any other id, including -1 when the group is
        // cleared, falls back to walking.
        val transport = when (selectedId) {
            R.id.transportMode1 -> "driving"
            else -> "walking"
        }

        fragment.requestRoute(fragment.storeData, transport)

        // The checked mode button is drawn taller than the others
        for (i in 0 until radioGroup.childCount) {
            val button = radioGroup.getChildAt(i) as RadioButton
            val checked = button.id == selectedId
            button.layoutParams.height = if (checked) HorizontalSliderItem.dpToPx(fragment.requireContext(), 64) else  HorizontalSliderItem.dpToPx(fragment.requireContext(), 48)
            button.requestLayout()
        }
    }
}
