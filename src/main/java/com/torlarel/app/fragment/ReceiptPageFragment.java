package com.torlarel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.carwash.ReceiptListAdapter;
import app.list2.LoadCallback;

/**
 * One page of the car wash receipts tabs (app.carwash.WashTabPagerAdapter): a list showing its
 * ReceiptListAdapter, which loads the first page of receipts (with its loading row) when the view
 * is created; callback is told when a load has finished.
 */
public final class ReceiptPageFragment extends Fragment {
    public ReceiptListAdapter adapter;
    public LoadCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setDivider(null);
        list.setAdapter(this.adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.adapter != null && this.adapter.getCount() == 0) {
            this.adapter.reload(true, this.callback);
        }
    }
}
