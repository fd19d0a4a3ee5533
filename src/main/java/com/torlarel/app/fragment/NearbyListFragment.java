/*
 * Fragment that shows a fixed list of items in a vertical RecyclerView, backed by an OptionAdapter
 * bound to the given DelegateHolder. The presenter and items are passed to the constructor and
 * read only in onCreateView, which copies the items into the adapter's own list. When either one
 * is null, as with the no-argument constructor, the RecyclerView is shown with no adapter, which
 * leaves the page empty.
 */
package com.torlarel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list2.OptionAdapter;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import app.wrapper.DelegateHolder;

import java.util.ArrayList;
import java.util.List;

public final class NearbyListFragment extends Fragment {

    public final DelegateHolder presenter;
    public final List items;

    /** The framework re-creates a saved page with this one: an empty page. */
    public NearbyListFragment() {
        this(null, null);
    }

    public NearbyListFragment(DelegateHolder presenter, List items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558526, viewGroup, false);
        View findViewById = inflate.findViewById(2131363054);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutInflater.getContext()));
        DelegateHolder presenter = this.presenter;
        if (presenter != null) {
            List items = this.items;
            if (items != null) {
                OptionAdapter categoryAdapter = new OptionAdapter(presenter);
                recyclerView.setAdapter(categoryAdapter);
                // The adapter's items field is cast to ArrayList, cleared and then filled with the
                // elements of the caller's list, so the adapter holds its own list rather than the
                // caller's.
                ArrayList adapterItems = (ArrayList) categoryAdapter.items;
                adapterItems.clear();
                adapterItems.addAll(items);
                categoryAdapter.notifyDataSetChanged();
            }
        }
        return inflate;
    }
}
