/*
 * Reacts to a pick in an adapter-backed list. Choosing the entry whose text is "Clear" empties the
 * fragment's search field, and any other entry does nothing here.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

public final class CityItemClickListener implements AdapterView.OnItemClickListener {
    public final StoreMapFragment searchFragment;
    public final ArrayAdapter adapter;

    public CityItemClickListener(StoreMapFragment searchFragment, ArrayAdapter adapter) {
        this.searchFragment = searchFragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        StoreMapFragment searchFragment = this.searchFragment;
        searchFragment.getClass();
        // The item is cast to String, so the adapter must hold strings, and "CLEAR" or "clear"
        // match as well.
        if (((String) adapter.getItem(position)).equalsIgnoreCase("Clear")) {
            searchFragment.searchField.setText("");
        }
    }
}
