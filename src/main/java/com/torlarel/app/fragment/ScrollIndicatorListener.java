/*
 * Marks an indicator layout as selected whenever the watched ScrollView is scrolled away from its
 * top.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public final class ScrollIndicatorListener implements View.OnScrollChangeListener {
    public final int kind;
    public final LinearLayout indicator;
    public final ScrollView scrollView;

    public ScrollIndicatorListener(LinearLayout indicator, ScrollView scrollView, int kind) {
        this.kind = kind;
        this.indicator = indicator;
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
        switch (kind) {
            case 0:
            default:
                // canScrollVertically(-1) tests for room to scroll up; the passed offsets are
                // ignored and the state is read fresh on every change.
                indicator.setSelected(scrollView.canScrollVertically(-1));
                break;
        }
    }
}
