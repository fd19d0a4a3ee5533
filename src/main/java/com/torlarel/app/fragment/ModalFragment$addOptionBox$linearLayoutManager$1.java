/*
 * A vertical, non-reversed LinearLayoutManager that reports it cannot scroll vertically, so its
 * RecyclerView never scrolls the rows itself.
 */
package com.torlarel.app.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ModalFragment$addOptionBox$linearLayoutManager$1 extends LinearLayoutManager {

    ModalFragment$addOptionBox$linearLayoutManager$1(Context context) {
        super(context, 1, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
