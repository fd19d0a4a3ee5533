package com.torlarel.app.feed.viewholders;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager whose e() override always returns false.
 */
public final class OptionBoxViewHolder$bind$linearLayoutManager$1 extends LinearLayoutManager {

    @Override
    public final boolean e() {
        return false;
    }
}
