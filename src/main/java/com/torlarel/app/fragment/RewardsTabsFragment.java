/*
 * Builds the rewards screen: colors the top bar from the app config, assembles a tab list from the
 * loyalty configuration and loyalty type string, and pages through it with a LockableViewPager
 * tied to a TabLayout. Each tab pairs a label with a numeric code read by the pager adapter.
 * selectedIndex picks the opening tab by that code rather than by position. Paytronix types also
 * request managed reward cards, and onStop resets the toolbar through callback.
 */
package com.torlarel.app.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.instabug.bug.h_2;
import com.torlarel.app.R;
import com.torlarel.app.activity.LoyaltyNavigator;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.customView.LockableViewPager;
import com.torlarel.app.listItem.RewardStatsItem;
import com.torlarel.app.model.FeaturesData;
import com.torlarel.app.model.LoyaltyConfig;

import app.list2.RewardsAdapter2;
import app.bridge.BaseInjectFragment;
import app.clicks.ClickHandler;
import app.core.AppRoutes;
import app.core.LabeledCount;
import app.core.Priority;
import app.core.ScreenState;
import app.core.SessionStore;
import kotlin.jvm.internal.Intrinsics;
import location.LocationManager;

import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class RewardsTabsFragment extends BaseInjectFragment {

    public LocationManager dataSource;
    public RewardsAdapter2 adapter;
    public LoyaltyNavigator host;
    public ToolbarUpdater callback;
    public Priority mode;
    public TabLayout tabLayout;
    public RewardStatsItem statsItem;
    /**
     * Tab code to open on, compared with LabeledCount.count; any negative value keeps the first
     * tab, and the default 0 matches the card tab if there is one.
     */
    public int selectedIndex;
    public LockableViewPager viewPager;
    /**
     * -1 equals WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, so a restore before any save
     * hands brightness back to the system setting.
     */
    public float savedBrightness = -1;
    public NotificationRegistrar rtServiceProvider;
    /** View hidden while a loyalty dialog is shown; none is set by default. */
    public View overlayView;

    public RewardsTabsFragment() {
        super(6);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);

        tabLayout = view.findViewById(R.id.tab_layout);
        FrameLayout topBar = view.findViewById(R.id.toolbar_container);
        // Objects.equals treats a null theme as not white.
        boolean whiteTopbar = Objects.equals(SessionStore.getAppConfig().getTopBarTheme(), "white");

        // Color.parseColor throws IllegalArgumentException if AppRoutes.primaryColor is not a
        // color string it recognizes.
        int backgroundColor = whiteTopbar ? getResources().getColor(android.R.color.white) : Color.parseColor(AppRoutes.primaryColor);
        int fontColor = whiteTopbar ? getResources().getColor(R.color.color_black) : getResources().getColor(android.R.color.white);
        // A white bar gets a black icon and primary-colored tabs; otherwise the bar is
        // primary-colored with a white icon and tabs.
        int accentColor = whiteTopbar ? Color.parseColor(AppRoutes.primaryColor) : getResources().getColor(android.R.color.white);

        topBar.setBackgroundColor(backgroundColor);
        // A single-color state list gives selected and unselected tab text the same color; only
        // the indicator marks the selection.
        tabLayout.setTabTextColors(ColorStateList.valueOf(accentColor));
        tabLayout.setSelectedTabIndicatorColor(accentColor);

        viewPager = view.findViewById(R.id.sliding_tabs);
        statsItem = view.findViewById(R.id.rewards_stats);
        statsItem.applySubHeaders(AppRoutes.headerData.getSubHeader(), new h_2(8, this));
        LinearLayout statsParent = view.findViewById(R.id.stats_container);
        statsParent.setBackgroundColor(backgroundColor);
        ImageView back = view.findViewById(R.id.back);
        back.setColorFilter(fontColor);

        if(mode == Priority.SECONDARY) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new ClickHandler(22, this));
        }

        FeaturesData featuresData = SessionStore.getAppVersion().getFeaturesData();
        LoyaltyConfig loyaltyConfig = SessionStore.getLoyaltyConfig();
        ArrayList<LabeledCount> tabs = new ArrayList<>(2);

        // Tabs are appended in this order, so a kickback account with card, clubs and activity
        // labels gets codes 0, 5 and 4 at positions 0, 1 and 2.
        if(loyaltyConfig.getSupportNav().getCard() != null) {
            tabs.add(new LabeledCount(loyaltyConfig.getSupportNav().getCard(), 0));
        }

        // contains matches any type holding the word, so paytronix_full also passes the plain
        // paytronix checks below; kickback and fueland must match as whole strings, ignoring case.
        boolean isFullPaytronix = featuresData.getLoyaltyType().contains("paytronix_full");
        boolean isKickback = featuresData.getLoyaltyType().equalsIgnoreCase("kickback");

        if((isFullPaytronix || isKickback) && loyaltyConfig.getSupportNav().getClubs() != null) {
            tabs.add(new LabeledCount(loyaltyConfig.getSupportNav().getClubs(), 5));
        }

        if(featuresData.getLoyaltyType().contains("paytronix")) {
            tabs.add(new LabeledCount(loyaltyConfig.getSupportNav().getRedeem(), 1));
        }

        if(featuresData.getLoyaltyType().contains("paytronix") && loyaltyConfig.getSupportNav().getClubs() != null) {
            tabs.add(new LabeledCount(loyaltyConfig.getSupportNav().getClubs(), 2));
        }

        if((featuresData.getLoyaltyType().contains("excentus") || featuresData.getLoyaltyType().equalsIgnoreCase("fueland")) && loyaltyConfig.getSupportNav().getClubs() != null) {
            tabs.add(new LabeledCount(loyaltyConfig.getSupportNav().getClubs(), 1));
        }

        if(loyaltyConfig.getSupportNav().getActivity() != null) {
            tabs.add(new LabeledCount(loyaltyConfig.getSupportNav().getActivity(), 4));
        }


        viewPager.setAdapter(new TabPagerAdapter(this, getChildFragmentManager(), tabs, 0));
        viewPager.addOnPageChangeListener(new PageSelectionListener(0, this));
        tabLayout.setupWithViewPager(viewPager);

        // Example: codes 0, 1, 2 and 4 with selectedIndex 4 open position 3; a code with no
        // matching tab leaves the pager on position 0.
        if(selectedIndex > -1) {
            for(int i = 0; i < tabs.size(); i++) {
                if(tabs.get(i).count == selectedIndex) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }

        if(featuresData.getLoyaltyType().contains("paytronix")) {
            // This null-checks the holder; the API comes from the static
            // NotificationRegistrar.rtService and throws UninitializedPropertyAccessException if
            // it is unset.
            rtServiceProvider.getClass();
            TorlarelApi rtService = NotificationRegistrar.rtService;
            if (rtService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rtService");
                throw null;
            }
            rtService.getManagedRewardsCards().enqueue(new ManagedCardsLevelCallback(23, this));
        }

        // Full brightness while this screen is shown; restored in onDestroyView
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        // Saved before overriding, so onDestroyView can put back whatever the window had,
        // including -1.
        savedBrightness = layoutParams.screenBrightness;
        layoutParams.screenBrightness = 1.0f;
        getActivity().getWindow().setAttributes(layoutParams);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without an activity there is no window to restore, so the saved brightness is dropped.
        if(getActivity() != null) {
            WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
            layoutParams.screenBrightness = savedBrightness;
            getActivity().getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        // The toolbar is reset to ScreenState.None with empty text on every stop; this is skipped
        // when no callback is set.
        if(callback != null) {
            callback.updateToolbar(ScreenState.None, "");
        }
    }

}
