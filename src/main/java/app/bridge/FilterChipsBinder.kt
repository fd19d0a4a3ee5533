/*
 * Rebuilds the quick-filter chip rows each time store map data arrives, then re-subscribes to the
 * applied filters so the chips' checked states follow them. Each filter with options gets a
 * ChipGroup tagged with the filter id. Each of its options marked show_in_quick_filter gets a Chip
 * tagged with the option id and wired to FilterChipClickListener with the view model's
 * featureSelections. Those tags are what StoreListObserver kind 1 looks up to check chips and
 * count the badge.
 */
package app.bridge

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AppRoutes
import util.DensityUtils
import app.functions.UnaryFunction
import app.ui.binding.DiscountItemBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.torlarel.app.R
import com.torlarel.app.store.models.StoreMapData

class FilterChipsBinder(private val fragment: StoreMapFragment, private val chipTextColor: ColorStateList, private val chipBackgroundColor: ColorStateList) : UnaryFunction {

    /**
     * Observer registered on appliedFilters by the last invoke, kept so the next invoke can detach
     * it; null before the first call.
     */
    private var appliedFiltersObserver: FunctionObserverAdapter? = null

    override fun invoke(p1: Any?): Any? {
        val n = p1 as StoreMapData
        val f = fragment
        val b = chipTextColor
        val b2 = chipBackgroundColor
        (f.binding.titleView as DiscountItemBinding).contentLayout.removeAllViews()
        val k = f.viewModel.featureSelections
        for (i19 in n.filters) {
            // A filter with no options gets no group at all.
            if (i19.options.isEmpty()) {
                continue
            }
            val checkBox = LayoutInflater.from(f.context).inflate(R.layout.recyclerview_store_discount_main_header, (f.binding.titleView as DiscountItemBinding).contentLayout, false) as ChipGroup
            // The filter id tag lets the applied-filters observer find this group with
            // findViewWithTag.
            checkBox.tag = i19.id
            val layoutParams = checkBox.layoutParams
            (layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginEnd(DensityUtils.dpToPx(8, f.requireContext()).toInt())
            (f.binding.titleView as DiscountItemBinding).contentLayout.addView(checkBox)
            for (i18 in i19.options) {
                if (i18.show_in_quick_filter) {
                    (f.binding.titleView as DiscountItemBinding).cardView.visibility = View.VISIBLE
                    val viewDataBinder = LayoutInflater.from(f.context).inflate(R.layout.toolbar_mobile_automation_content, (f.binding.titleView as DiscountItemBinding).contentLayout, false) as Chip
                    // Boxed Integer tag so lookups with the Int option keys of the applied-filter
                    // map match this chip.
                    viewDataBinder.tag = Integer.valueOf(i18.id)
                    viewDataBinder.setTextColor(b)
                    viewDataBinder.chipBackgroundColor = b2
                    viewDataBinder.chipStrokeColor = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor))
                    viewDataBinder.setOnClickListener(FilterChipClickListener(k, i19, i18, viewDataBinder, f))
                    viewDataBinder.text = i18.title
                    checkBox.addView(viewDataBinder)
                }
            }
        }
        val m = f.viewModel.appliedFilters
        val y0 = f.viewLifecycleOwner
        val m2 = StoreListObserver(f, 1)
        // Without removing the earlier observer, each new data emission would stack another one on
        // the same LiveData.
        appliedFiltersObserver?.let { m.removeObserver(it) }
        val observer = FunctionObserverAdapter(0, m2)
        appliedFiltersObserver = observer
        m.observe(y0, observer)
        return Unit
    }
}
