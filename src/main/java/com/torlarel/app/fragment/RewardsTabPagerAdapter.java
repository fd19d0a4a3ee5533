package com.torlarel.app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torlarel.app.model.RedeemPointsRewardData;

import app.core.SessionStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The deals feed's redeem-rewards pager: one NearbyListFragment per tab title. It does what the
 * hand-kept state-saving copy RedeemRewardPagerAdapter did, on the library's
 * FragmentStatePagerAdapter (which saves and restores the pages' states itself).
 */
public final class RewardsTabPagerAdapter extends FragmentStatePagerAdapter {
    public final DealsFeedFragment fragment;
    public final ArrayList tabTitles;
    public final List rewards;

    public RewardsTabPagerAdapter(DealsFeedFragment fragment, FragmentManager fragmentManager, ArrayList tabTitles, List rewards) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragment = fragment;
        this.tabTitles = tabTitles;
        this.rewards = rewards;
    }

    @Override
    public int getCount() {
        // Page count comes from tabTitles, so rewards and titles must line up.
        return tabTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        String title = (String) tabTitles.get(position);
        List shownRewards = rewards;
        // With the slider on, a tab shows the rewards whose button text contains the tab title, so
        // one reward may appear under several tabs; with it off every tab shows all rewards.
        if (SessionStore.getLoyaltyConfig().getRedeemSliderEnabled()) {
            ArrayList matching = new ArrayList();
            for (RedeemPointsRewardData reward : (List<RedeemPointsRewardData>) rewards) {
                if (reward.getButton().contains(title)) {
                    matching.add(reward);
                }
            }
            shownRewards = matching;
        }
        return new NearbyListFragment(fragment.model, shownRewards);
    }
}
