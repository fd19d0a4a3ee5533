package com.torlarel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.PaytronixRewardsCardsData;

import java.util.List;

import app.list2.OptionAdapter;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import app.wrapper.DelegateHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rewards.RewardsListener;

/**
 * The rewards screen's "redeem" tab (TabPagerAdapter, tab types 1 and 3): the Paytronix rewards
 * that can be redeemed with points, one row each with its redeem button (BottomNavClickListener
 * kind 1 confirms and redeems through sessions.DatabaseSession). holder's delegate is the tabs'
 * TabPagerAdapter, whose host is the RewardsTabsFragment (parent).
 */
public class RewardsListFragment extends Fragment {
    public final int kind;
    public int index;
    public DelegateHolder holder;
    public RewardsTabsFragment parent;
    public RecyclerView list;
    public TextView emptyText;

    public RewardsListFragment(int kind) {
        this.kind = kind;
    }

    public RewardsListFragment() {
        this(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyText = new TextView(inflater.getContext());
        emptyText.setVisibility(View.GONE);
        root.addView(emptyText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        if (holder != null) {
            parent = (RewardsTabsFragment) ((TabPagerAdapter) holder.delegate).host;
        }
        loadRewards();
        return root;
    }

    /** Fetches the redeemable rewards and shows them (an empty message when there are none). */
    public final void loadRewards() {
        TorlarelApi api = NotificationRegistrar.rtService;
        if (api == null) {
            showRewards(null);
            return;
        }
        api.getPaytronixRewards().enqueue(new Callback<BaseResponse2<PaytronixRewardsCardsData>>() {
            @Override
            public void onResponse(Call<BaseResponse2<PaytronixRewardsCardsData>> call, Response<BaseResponse2<PaytronixRewardsCardsData>> response) {
                BaseResponse2<PaytronixRewardsCardsData> body = response.body();
                showRewards(response.isSuccessful() && body != null && body.getData() != null ? body.getData().getRewardData() : null);
            }

            @Override
            public void onFailure(Call<BaseResponse2<PaytronixRewardsCardsData>> call, Throwable t) {
                showRewards(null);
            }
        });
    }

    public final void showRewards(List rewards) {
        if (list == null || !isAdded()) {
            return;
        }
        boolean empty = rewards == null || rewards.isEmpty();
        emptyText.setText("You do not have any rewards yet!");
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        list.setAdapter(new OptionAdapter(rewards, new RewardsListener(this)));
    }
}
