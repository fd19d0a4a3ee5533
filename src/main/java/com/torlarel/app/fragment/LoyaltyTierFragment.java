package com.torlarel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlarel.app.R;
import com.torlarel.app.activity.ToolbarUpdater;

import java.util.List;

import app.core.ScreenState;
import app.list2.RewardListAdapter;
import loyalty.LoyaltyTierNavigator;

/**
 * Loyalty tiers screen (route "loyalty_tiers"): the reward levels in a list. Given tiers are shown
 * as they are; without them the levels are loaded through the navigator's route callbacks
 * (getLoyaltyLevels). The toolbar shows the configured reward level title.
 */
public class LoyaltyTierFragment extends Fragment {
    public LoyaltyTierNavigator navigator;
    /** Levels to show (LevelData); null loads them from the server. */
    public List tiers;
    public ToolbarUpdater toolbarListener;
    public ScreenState presentationStyle;
    public String rewardLevelTitle;
    public RewardListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        ListView listView = (ListView) root.findViewById(R.id.list);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_container);
        adapter = new RewardListAdapter(navigator.activity, navigator.callbacks);
        listView.setAdapter(adapter);
        if (tiers != null) {
            refreshLayout.setEnabled(false);
            adapter.hasMore = false;
            // Level rows use id 100, the empty row id 1 (as the level loader does).
            for (Object tier : tiers) {
                adapter.addItem(100, tier);
            }
            if (tiers.isEmpty()) {
                adapter.addItem(1, null);
            }
            adapter.notifyDataSetChanged();
        } else {
            refreshLayout.setOnRefreshListener(() -> adapter.reload(false, () -> refreshLayout.setRefreshing(false)));
            adapter.reload(true, null);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toolbarListener != null) {
            toolbarListener.updateToolbar(presentationStyle, rewardLevelTitle == null ? "" : rewardLevelTitle);
        }
    }
}
