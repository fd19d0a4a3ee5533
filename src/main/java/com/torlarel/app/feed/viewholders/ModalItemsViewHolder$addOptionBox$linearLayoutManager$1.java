/*
 * LinearLayoutManager that reports no vertical scrolling, so a RecyclerView using it does not
 * scroll its rows vertically. It takes only a Context and keeps LinearLayoutManager's default
 * vertical orientation.
 */
package com.torlarel.app.feed.viewholders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager whose canScrollVertically() override always returns false.
 */
public final class ModalItemsViewHolder$addOptionBox$linearLayoutManager$1 extends LinearLayoutManager {

    public ModalItemsViewHolder$addOptionBox$linearLayoutManager$1(Context context) {
        super(context);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
