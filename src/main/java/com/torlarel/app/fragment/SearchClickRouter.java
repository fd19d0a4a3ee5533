package com.torlarel.app.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.core.DialogHelper;
import tracking.AppTracker;

public final class SearchClickRouter implements View.OnClickListener {
    public final int kind;
    public final SearchFragment searchFragment;

    public SearchClickRouter(SearchFragment searchFragment, int kind) {
        this.kind = kind;
        this.searchFragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.searchFragment.cityInput.showDropDown();
                return;
            case 1: {
                SearchFragment searchFragment = this.searchFragment;
                searchFragment.cityInput.getText().toString();
                Object[] params = new Object[0];
                AppTracker.logger.getClass();
                com.bumptech.glide.load.data.l_2.m(params);
                if (!searchFragment.stateInput.getText().toString().trim().isEmpty()
                        && searchFragment.cityInput.getText().toString().trim().isEmpty()) {
                    DialogHelper.showAlert("Sorry!", "Please select a state and city. Then retry your search.", searchFragment.getActivity(), null);
                } else {
                    searchFragment.selectedStore = null;
                    searchFragment.selectedMarker = null;
                    if (searchFragment.viewPager.getCurrentItem() == 0) {
                        searchFragment.viewPager.setCurrentItem(1);
                    }
                    searchFragment.resultsFragment.search(searchFragment.stateInput.getText().toString(), 1,
                            searchFragment.cityInput.getText().toString(), searchFragment.keywordInput.getText().toString());
                }
                ((InputMethodManager) searchFragment.getActivity().getSystemService("input_method"))
                        .hideSoftInputFromWindow(searchFragment.searchBinding.root.getWindowToken(), 0);
                return;
            }
            default: {
                SearchFragment searchFragment = this.searchFragment;
                DialogHelper.openDirections(searchFragment.selectedStore.getCoordinates().latitude,
                        searchFragment.selectedStore.getCoordinates().longitude, searchFragment.getActivity());
                return;
            }
        }
    }
}
