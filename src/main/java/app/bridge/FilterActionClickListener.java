/*
 * Turns a click into either a reset of the store view model's filter state or navigation to the
 * filters screen. Case 1 and default run identical code, so every non-zero action opens that
 * screen.
 */
package app.bridge;

import android.view.View;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.store.StoreDataViewModel;

import java.util.LinkedHashMap;

import app.core.Screen;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the store locator: action 0 clears all applied filters
 * and reloads the stores, any other action opens the store filters page.
 */
public final class FilterActionClickListener implements View.OnClickListener {

    public final int action;
    public final StoreMapFragment fragment;

    public FilterActionClickListener(StoreMapFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                StoreMapFragment f = fragment;
                Intrinsics.checkNotNullParameter(f, "this$0");
                StoreDataViewModel viewModel = f.getViewModel();
                // Selections and applied filters are emptied and the store list is set to null
                // before fetchStores(null) runs, so observers see the cleared state first.
                viewModel.featureSelections.clear();
                viewModel.mutableAppliedFilters.setValue(new LinkedHashMap());
                viewModel.mutableStores.setValue(null);
                viewModel.fetchStores(null);
                return;
            }
            // RequireActivity throws IllegalStateException when the fragment is detached, and the
            // cast fails unless the host is a NavigationBaseActivity.
            case 1: {
                Fragment f = fragment;
                Intrinsics.checkNotNullParameter(f, "this$0");
                ((NavigationBaseActivity) f.requireActivity()).openScreen(Screen.STORE_FILTERS);
                return;
            }
            default: {
                Fragment f = fragment;
                Intrinsics.checkNotNullParameter(f, "this$0");
                ((NavigationBaseActivity) f.requireActivity()).openScreen(Screen.STORE_FILTERS);
                return;
            }
        }
    }
}
