package com.torlarel.app.fragment;

import androidx.viewpager.widget.ViewPager;

import app.core.LabeledCount;

/**
 * Page changes of a tabbed screen. Kind 0: the rewards tabs (RewardsTabsFragment): the selected
 * tab's type code becomes the screen's selectedIndex, so the same tab shows again when the screen's
 * view is rebuilt (coming back to it).
 */
public final class PageSelectionListener extends ViewPager.SimpleOnPageChangeListener {
    public final int kind;
    public final RewardsTabsFragment fragment;

    public PageSelectionListener(int kind, RewardsTabsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 0 && fragment.viewPager != null && fragment.viewPager.getAdapter() instanceof TabPagerAdapter) {
            TabPagerAdapter adapter = (TabPagerAdapter) fragment.viewPager.getAdapter();
            if (position >= 0 && position < adapter.items.size()) {
                fragment.selectedIndex = ((LabeledCount) adapter.items.get(position)).count;
            }
        }
    }
}
