package com.torlarel.app.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

public final class CityItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchFragment searchFragment;
    public final ArrayAdapter adapter;

    public CityItemClickListener(SearchFragment searchFragment, ArrayAdapter adapter) {
        this.searchFragment = searchFragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        SearchFragment searchFragment = this.searchFragment;
        searchFragment.getClass();
        if (((String) adapter.getItem(position)).equalsIgnoreCase("Clear")) {
            searchFragment.cityInput.setText("");
        }
    }
}
