/*
 * Half a second after it is called, slides the title down 64 dp if the detail content cannot
 * scroll further down, or up 16 dp if it can, over 300 ms.
 */
package com.torlarel.app.fragment

import app.ui.binding.DetailBinding
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem
import kotlinx.coroutines.delay

suspend fun StoreDetailFragment.scrollHint() {
    delay(500)

    if (!(binding.secondaryContent as DetailBinding).contentView.canScrollVertically(1)) {
        binding.titleText.animate().translationY(HorizontalSliderItem.dpToPx(context, 64).toFloat()).setDuration(300).start()
    } else {
        binding.titleText.animate().translationY(-HorizontalSliderItem.dpToPx(context, 16).toFloat()).setDuration(300).start()
    }
}
