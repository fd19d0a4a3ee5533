/*
 * Marks the map list's header view selected while its scroll view is not at the top, updating on
 * every scroll change. Both action codes run the same code, so the code passed in does not change
 * the result.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import app.ui.binding.MapBinding;

public final class ScrollStateListener implements View.OnScrollChangeListener {
    public final int action;
    public final MapBinding binding;

    public ScrollStateListener(MapBinding mapBinding, int i) {
        this.action = i;
        this.binding = mapBinding;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        switch (action) {
            case 0:
                // canScrollVertically(-1) is true when content lies above the visible area, e.g.
                // after scrolling down by any amount, and false back at the top.
                MapBinding binding = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$itemModalMapListBinding");
                ((RelativeLayout) binding.secondaryContent).setSelected(((NestedScrollView) binding.contentView).canScrollVertically(-1));
                return;
            default:
                MapBinding binding2 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding2, "$itemModalMapListBinding");
                ((RelativeLayout) binding2.secondaryContent).setSelected(((NestedScrollView) binding2.contentView).canScrollVertically(-1));
                return;
        }
    }
}
