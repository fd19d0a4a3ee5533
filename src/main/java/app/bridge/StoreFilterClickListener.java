/*
 * Click handler for the filter screen: kind 0 only goes back, and any other kind resets the
 * filters before going back.
 */
package app.bridge;

import android.view.View;

import com.torlarel.app.store.StoreDataViewModel;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class StoreFilterClickListener implements View.OnClickListener {
    public final int kind;

    public final StoreFiltersFragment fragment;

    public StoreFilterClickListener(StoreFiltersFragment storeFiltersFragment, int i) {
        this.kind = i;
        this.fragment = storeFiltersFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Closes the screen the same way the system back action would, through the activity's
            // back dispatcher.
            case 0: {
                StoreFiltersFragment storeFiltersFragment = this.fragment;
                Intrinsics.checkNotNullParameter(storeFiltersFragment, "this$0");
                storeFiltersFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                // Clear every applied filter, reload the store list and close the screen
                StoreFiltersFragment storeFiltersFragment = this.fragment;
                Intrinsics.checkNotNullParameter(storeFiltersFragment, "this$0");
                StoreDataViewModel viewModel = storeFiltersFragment.getViewModel();
                // The selections, the applied filters and the stores are all reset before
                // fetchStores(null) runs, and the screen is closed only after the fetch has been
                // started.
                viewModel.featureSelections.clear();
                viewModel.mutableAppliedFilters.setValue(new LinkedHashMap<>());
                viewModel.mutableStores.setValue(null);
                viewModel.fetchStores(null);
                storeFiltersFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
