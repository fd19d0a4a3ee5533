/*
 * Pager adapter shared by three tab screens, chosen by mode: 0 for a RewardsTabsFragment host, 1
 * for a StoreMapFragment host, and any other value, such as the 2 set by the second constructor,
 * for a GameTabsFragment host. Items are LabeledCount entries. The label is the tab title, and in
 * modes 0 and 1 the count picks the page fragment that getItem builds. The host is cast to the
 * type its mode expects, so a host of the wrong type fails with ClassCastException when pages are
 * created. Mode 0 also reports POSITION_NONE so that data changes rebuild every page.
 */
package com.torlarel.app.fragment;

import app.list2.RewardListAdapter;
import app.list2.RewardsAdapter2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import app.core.LabeledCount;
import app.ui2.GameFragment;
import app.ui2.GameTabsFragment;
import app.ui2.LeaderBoardFragment;
import callbacks.FragmentCallback;
import app.store.StoreActionsPresenter;
import app.wrapper.DelegateHolder;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The caller's list is stored as is. Later changes to it take effect once the pager is
     * notified.
     */
    public final ArrayList items;
    public final Fragment host;
    public final int mode;

    public TabPagerAdapter(Fragment host, FragmentManager fragmentManager, ArrayList items, int mode) {
        // Behavior 0 keeps the legacy setUserVisibleHint calls for pages.
        super(fragmentManager, 0);
        this.mode = mode;
        this.host = host;
        this.items = items;
    }

    /**
     * -2 is POSITION_NONE. In mode 0, notifyDataSetChanged drops and recreates every existing
     * page. Other modes keep the default, POSITION_UNCHANGED.
     */
    @Override
    public int getItemPosition(Object object) {
        switch (mode) {
            case 0:
                return -2;
            default:
                return super.getItemPosition(object);
        }
    }

    /**
     * The pager calls this each time it creates a page, so each call builds a new fragment and may
     * also set fields on the host.
     */
    @Override
    public final Fragment getItem(int position) {
        switch (mode) {
            case 0: {
                int count = ((LabeledCount) this.items.get(position)).count;
                RewardsTabsFragment tabsFragment = (RewardsTabsFragment) this.host;
                Fragment fragment;
                // The tab's type decides which fragment it shows
                switch (count) {
                    // Type 0 builds a loyalty card page that reports back through a
                    // LocationAdapter and uses the host's mode.
                    case 0:
                        fragment = new LoyaltyCardFragment(new LocationAdapter(this), tabsFragment.mode);
                        break;
                    case 2: {
                        // The new RewardsAdapter2 is also stored on the host, so the host can
                        // reach this page's list.
                        RewardsAdapter2 adapter2 = tabsFragment.adapter = new RewardsAdapter2(tabsFragment.getContext(), new StoreActionsPresenter(this), new ServiceCallback(this, 1));
                        RefreshableListFragment2 sessionUploader = new RefreshableListFragment2();
                        fragment = sessionUploader;
                        sessionUploader.listAdapter = adapter2;
                        sessionUploader.listener = null;
                        break;
                    }
                    // Type 4 needs no setup.
                    case 4:
                        fragment = new RefreshableListFragment();
                        break;
                    case 5: {
                        // Type 5 pairs a RewardListAdapter with a kind-0 ServiceCallback, and type
                        // 2 uses a kind-1 one. Both pages are RefreshableListFragment2 instances
                        // with no listener.
                        RewardListAdapter adapter = new RewardListAdapter(tabsFragment.getActivity(), new ServiceCallback(this, 0));
                        RefreshableListFragment2 sessionUploader = new RefreshableListFragment2();
                        fragment = sessionUploader;
                        sessionUploader.listAdapter = adapter;
                        sessionUploader.listener = null;
                        break;
                    }
                    // Any other type, including 1 and 3, gets a DealsFeedFragment with no
                    // selection (-1) and a DelegateHolder that wraps this adapter.
                    default: {
                        DelegateHolder holder = new DelegateHolder(this);
                        DealsFeedFragment sessionConfig = new DealsFeedFragment(0);
                        fragment = sessionConfig;
                        sessionConfig.selectedIndex = -1;
                        sessionConfig.model = holder;
                        break;
                    }
                }
                return fragment;
            }
            case 1: {
                int count = ((LabeledCount) this.items.get(position)).count;
                StoreMapFragment storeMapFragment = (StoreMapFragment) this.host;
                StoreListFragment locationListFragment;
                // Only count 1 gives the "Favorites" list; any other count gives "Nearby". Both
                // take the host's callback, category and showFavoritesTab value (as showDistance),
                // and both use the host as filter and presenter. The new fragment is recorded on
                // the host.
                if (count != 1) {
                    FragmentCallback locationHelper = storeMapFragment.hostFragment;
                    Boolean bool = storeMapFragment.showFavoritesTab;
                    String str = storeMapFragment.storeCategory;
                    locationListFragment = new StoreListFragment();
                    locationListFragment.listType = "Nearby";
                    locationListFragment.locationHelper = locationHelper;
                    locationListFragment.storeFilter = storeMapFragment;
                    locationListFragment.showDistance = bool;
                    locationListFragment.presenter = storeMapFragment;
                    locationListFragment.searchQuery = str;
                    storeMapFragment.nearbyFragment = locationListFragment;
                } else {
                    FragmentCallback locationHelper2 = storeMapFragment.hostFragment;
                    Boolean bool2 = storeMapFragment.showFavoritesTab;
                    String str2 = storeMapFragment.storeCategory;
                    locationListFragment = new StoreListFragment();
                    locationListFragment.listType = "Favorites";
                    locationListFragment.locationHelper = locationHelper2;
                    locationListFragment.storeFilter = storeMapFragment;
                    locationListFragment.showDistance = bool2;
                    locationListFragment.presenter = storeMapFragment;
                    locationListFragment.searchQuery = str2;
                    storeMapFragment.favoritesFragment = locationListFragment;
                }
                return locationListFragment;
            }
            // This mode ignores the count and chooses by position, so every position after 0 gives
            // a leaderboard page.
            default:
                ((GameTabsFragment) this.host).getClass();
                // The play tab first, the leaderboard (no toolbar listener of its own) after it.
                return position == 0 ? new GameFragment() : new LeaderBoardFragment(null);
        }
    }

    /**
     * Modes 0 and 1 return null for a position outside the list. Other modes index directly, so
     * such a position throws IndexOutOfBoundsException.
     */
    @Override
    public final CharSequence getPageTitle(int position) {
        switch (mode) {
            case 0:
                if (position < 0 || position >= this.items.size()) {
                    return null;
                }
                return ((LabeledCount) this.items.get(position)).label;
            case 1:
                if (position < 0 || position >= this.items.size()) {
                    return null;
                }
                return ((LabeledCount) this.items.get(position)).label;
            default:
                return ((LabeledCount) this.items.get(position)).label;
        }
    }

    /**
     * Every mode shows one page per item.
     */
    @Override
    public final int getCount() {
        switch (mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Game tabs constructor: it sets mode 2 and behavior 1, so only the current page is resumed.
     */
    public TabPagerAdapter(ArrayList arrayList, GameTabsFragment gameTabsFragment, FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        this.mode = 2;
        this.items = arrayList;
        this.host = gameTabsFragment;
    }
}
