/*
 * Builds and refreshes the store filter screen, choosing its behaviour from the type fixed at
 * construction. Type 0 takes StoreMapData, rebuilds the card's filter sections, tags each section
 * with its filter id and each checkbox with its option id, then registers binders of type 1 and 2
 * on stores and appliedFilters and wires the click handlers. Type 1 copies the applied filters'
 * store number into the badge field. Any other type sets checkboxes from a map of section keys to
 * option states, finding views through the tags that type 0 set.
 */
package app.bridge

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.clicks.ClickHandler2
import com.torlarel.app.R
import com.torlarel.app.store.models.AppliedFiltersData
import com.torlarel.app.store.models.StoreMapData

internal class FilterBinder(val fragment: StoreFiltersFragment,
                            val type : Int) : (Any?) -> Any?
{
    override fun invoke(response: Any?): Any?
    {
        when (type)
        {
            0 ->
            {
                val storeMapData = response as StoreMapData
                val binding = fragment.binding
                (binding.cardView as LinearLayout).removeAllViews()

                var selections = fragment.viewModel.featureSelections

                // Sections appear in the order the data lists the filters.
                val sortedFilters = storeMapData.filters

                for (filter in sortedFilters)
                {
                    // A filter with no options gets no section.
                    if (filter.options.isEmpty()) continue

                    val filterLayout = LayoutInflater.from(fragment.context).inflate(R.layout.item_row_section, binding.cardView as LinearLayout, false) as LinearLayout
                    val title = filterLayout.findViewById<TextView>(R.id.title)!!
                    // The type-2 branch finds sections by this tag, so its map keys must equal it.
                    filterLayout.tag = filter.id
                    title.text = filter.label
                    title.textSize = 16f
                    title.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))

                    (binding.cardView as LinearLayout).addView(filterLayout)
                    // Options are laid out two per row
                    for (i in 0..filter.options.size-1 step 2)
                    {
                        var optionsLayout = LayoutInflater.from(fragment.context).inflate(R.layout.item_row_section_child, filterLayout, false) as LinearLayout
                        var optionTitle = optionsLayout.findViewById<TextView>(R.id.title_child)!!
                        val optCheck = optionsLayout.findViewById<CheckBox>(R.id.check_child)!!
                        // This tag lets the type-2 branch locate the checkbox by option id.
                        optCheck.tag = filter.options[i].id
                        // The left pair of listeners gets index i with codes 0 and 1; the right
                        // pair below also gets i, with codes 2 and 3, and all of them share the
                        // same selections map.
                        optionTitle.setOnClickListener(FilterOptionClickListener(optCheck, selections, filter,i, 0))
                        optCheck.setOnClickListener(FilterOptionClickListener(selections, filter,i,optCheck, 1))
                        optionTitle.text = filter.options[i].title
                        var nextOptionTitle = optionsLayout.findViewById<TextView>(R.id.title_child_right)!!
                        var nextOptionCheck = optionsLayout.findViewById<CheckBox>(R.id.check_child_right)!!

                        // An odd option count leaves the last row's right slot without a title or
                        // tag; for example, 5 options give rows at i=0, 2 and 4, and only the rows
                        // at 0 and 2 fill the right side.
                        if (i+1 < filter.options.size)
                        {
                            nextOptionTitle.text = filter.options[i+1].title
                            nextOptionCheck.visibility = View.VISIBLE
                            nextOptionCheck.tag = filter.options[i+1].id
                            nextOptionTitle.setOnClickListener(FilterOptionClickListener(nextOptionCheck, selections, filter,i, 2))
                            nextOptionCheck.setOnClickListener(FilterOptionClickListener(selections, filter,i,nextOptionCheck, 3))

                        }
                        filterLayout.addView(optionsLayout)
                    }
                }
                // Observers are cleared first so that each rebuild registers one fresh binder per
                // LiveData instead of adding another on the same owner.
                fragment.viewModel.stores.removeObservers(fragment.viewLifecycleOwner)
                fragment.viewModel.appliedFilters.removeObservers(fragment.viewLifecycleOwner)
                fragment.viewModel.stores.observe(fragment.viewLifecycleOwner
                    , FunctionObserverAdapter(1, FilterBinder(fragment, 1)))
                fragment.viewModel.appliedFilters.observe(fragment.viewLifecycleOwner
                    , FunctionObserverAdapter(1, FilterBinder(fragment, 2)))
                // The root handler gets the same selections map that the option listeners update.
                binding.root.setOnClickListener(ClickHandler2(fragment, 1, selections))
                binding.titleText.setOnClickListener(StoreFilterClickListener(fragment, 0))
                binding.imageView.setOnClickListener(StoreFilterClickListener(fragment,1))
            }
            1 ->
            {
                // A null value or a missing nested field gives setText a null, which leaves the
                // badge empty.
                val appliedFiltersData = response as AppliedFiltersData?

                val binding = fragment!!.binding

                (binding.badgeImage as EditText).setText(appliedFiltersData?.filter?.location?.store_number)
            }
            else ->
            {
                // Outer keys are compared with section tags and inner keys with checkbox tags.
                val appliedSelections = response as MutableMap<String, HashMap<Int, Boolean>>

                val binding = fragment!!.binding

                for (key in appliedSelections.keys)
                {
                    val filterLayout = (binding.cardView as LinearLayout).findViewWithTag<LinearLayout>(key)
                    // A key that maps to null is skipped.
                    val optionIds = appliedSelections[key]?.keys ?: continue
                    for (optionId in optionIds)
                    {
                        val checkbox = filterLayout.findViewWithTag<CheckBox>(optionId)
                        // Each listed option takes its stored flag; options not in the map keep
                        // their current state.
                        checkbox.isChecked = appliedSelections[key]?.get(optionId) == true
                    }
                }
            }
        }
        // Every branch returns Unit to satisfy the function type this class implements.
        return Unit
    }
}
