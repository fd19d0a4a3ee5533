/*
 * Updates a two-level map in place on each click, mapping filter id to a map of option id to
 * checked flag, and then hands the whole map to the view model. Chips built with the same map
 * instance therefore accumulate their choices in it.
 */
package app.bridge;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.torlarel.app.store.StoreDataViewModel;
import com.torlarel.app.store.models.AllFilters;
import com.torlarel.app.store.models.AppliedFiltersData;
import com.torlarel.app.store.models.Filter;
import com.torlarel.app.store.models.Location;
import com.torlarel.app.store.models.Option;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Records a filter chip's checked state in the per-filter option map and
 * re-applies the filters for the currently applied store number, or an
 * empty one when none is known.
 */
public final class FilterChipClickListener implements View.OnClickListener {

    /**
     * Outer map keyed by filter id. Inner maps are HashMaps created on demand, so option order
     * inside a filter is not kept.
     */
    public final LinkedHashMap filterIdMap;
    public final Filter filter;
    public final Option option;
    public final Chip chip;
    public final StoreMapFragment fragment;

    public FilterChipClickListener(LinkedHashMap filterIdMap, Filter filter, Option option, Chip chip, StoreMapFragment fragment) {
        this.filterIdMap = filterIdMap;
        this.filter = filter;
        this.option = option;
        this.chip = chip;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LinkedHashMap map = filterIdMap;
        Intrinsics.checkNotNullParameter(map, "$filterIdMap");
        Filter filter = this.filter;
        Option option = this.option;
        // CompoundButton toggles before it calls the click listener, so isChecked gives the new
        // state. Unchecking stores false rather than removing the key. Example: with an empty map,
        // checking option "o2" of filter "f1" gives {f1={o2=true}}, and a second click gives
        // {f1={o2=false}}.
        CompoundButton chip = this.chip;
        StoreMapFragment f = fragment;
        Intrinsics.checkNotNullParameter(f, "this$0");
        String filterId = filter.getId();
        Object filter_map = map.get(filterId);
        // The first click on any option of a filter creates that filter's inner map.
        if (filter_map == null) {
            HashMap hm = new HashMap();
            map.put(filterId, hm);
            filter_map = hm;
        }
        ((Map) filter_map).put(option.getId(), chip.isChecked());
        StoreDataViewModel viewModel = f.getViewModel();
        AppliedFiltersData appliedFiltersData = (AppliedFiltersData) f.getViewModel().stores.getValue();
        AllFilters filterVal;
        Location currentStoreVal;
        String storeNumber;
        // A null at any step (stores value, filter, location or store number) falls back to an
        // empty store number.
        if (appliedFiltersData == null || (filterVal = appliedFiltersData.getFilter()) == null || (currentStoreVal = filterVal.getLocation()) == null || (storeNumber = currentStoreVal.getStore_number()) == null) {
            storeNumber = "";
        }
        viewModel.applyFeatureFilters(storeNumber, map);
    }
}
