package com.torlarel.app.fragment;

import androidx.fragment.app.Fragment;

import app.wrapper.DelegateHolder;

/**
 * As used by its caller, BottomNavClickListener kind 1 (a RewardsListener row's redeem tap):
 * the list whose parent is the RewardsTabsFragment and whose holder's delegate is the tabs'
 * TabPagerAdapter. The rewards screen's redeem tab is DealsFeedFragment (TabPagerAdapter, tab
 * types 1 and 3); nothing in the tree builds this list.
 */
public class RewardsListFragment extends Fragment {
    public RewardsTabsFragment parent;
    public DelegateHolder holder;
}
