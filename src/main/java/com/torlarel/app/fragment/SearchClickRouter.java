/*
 * Dispatches clicks on the store search screen by a kind fixed at construction. Kind 0 opens the
 * search field's suggestion list, 1 runs a store search, and any other value passes the selected
 * store's coordinates to DialogHelper.showMapPrompt. The search branch hides the soft keyboard
 * whether or not the search goes ahead.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.core.DialogHelper;
import tracking.AppTracker;

public final class SearchClickRouter implements View.OnClickListener {
    public final int kind;
    public final StoreMapFragment searchFragment;

    public SearchClickRouter(StoreMapFragment searchFragment, int kind) {
        this.kind = kind;
        this.searchFragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.searchFragment.searchField.showDropDown();
                return;
            case 1: {
                StoreMapFragment searchFragment = this.searchFragment;
                searchFragment.searchField.getText().toString();
                Object[] params = new Object[0];
                AppTracker.logger.getClass();
                com.bumptech.glide.load.data.l_2.m(params);
                // A search is refused only when addressField has text and searchField is blank
                // after trimming. For example, address "Main" with an empty search shows the
                // warning, while both fields empty goes ahead and searches.
                if (!searchFragment.addressField.getText().toString().trim().isEmpty()
                        && searchFragment.searchField.getText().toString().trim().isEmpty()) {
                    DialogHelper.showWarningDialog("Sorry!", "Please select a state and city. Then retry your search.", searchFragment.getActivity());
                } else {
                    // The selected marker and route overlay are cleared, and the pager moves from
                    // page 0 to page 1. Only then is nearbyFragment.loadStores called with the
                    // address, the fixed value 1, the search text and the filter text.
                    searchFragment.selectedMarker = null;
                    searchFragment.routeOverlay = null;
                    if (searchFragment.viewPager.getCurrentItem() == 0) {
                        searchFragment.viewPager.setCurrentItem(1);
                    }
                    searchFragment.nearbyFragment.loadStores(searchFragment.addressField.getText().toString(), 1,
                            searchFragment.searchField.getText().toString(), searchFragment.filterField.getText().toString());
                }
                ((InputMethodManager) searchFragment.getActivity().getSystemService("input_method"))
                        .hideSoftInputFromWindow(searchFragment.binding.getRoot().getWindowToken(), 0);
                return;
            }
            default: {
                StoreMapFragment searchFragment = this.searchFragment;
                // selectedStore must be set before this branch runs, because its coordinates are
                // read without a null check.
                DialogHelper.showMapPrompt(searchFragment.selectedStore.getCoordinates().latitude,
                        searchFragment.selectedStore.getCoordinates().longitude, searchFragment.getActivity());
                return;
            }
        }
    }
}
