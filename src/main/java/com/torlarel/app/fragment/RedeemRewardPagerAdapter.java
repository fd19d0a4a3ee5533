/*
 * Feeds a ViewPager with one NearbyListFragment per tab title. instantiateItem and destroyItem
 * queue add and remove operations in one shared transaction that finishUpdate commits, so the
 * pager's calls must run startUpdate, then the item calls, then finishUpdate. A destroyed page
 * keeps its Fragment.SavedState in savedStates by position, which seeds the page if it is made
 * again; saveState and restoreState carry that list and the live fragments across recreation.
 * currentPrimary tracks the page shown as primary, the only one with its menu visible and
 * user-visible hint on.
 */
package com.torlarel.app.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.N2_2;
import com.torlarel.app.model.RedeemPointsRewardData;

import app.core.SessionStore;
import app.wrapper.DelegateHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RedeemRewardPagerAdapter extends PagerAdapter {
    /**
     * Opened lazily by the first add or remove and set back to null by finishUpdate.
     */
    public FragmentTransaction currentTransaction = null;
    public final DealsFeedFragment fragment;
    public final FragmentManager fragmentManager;
    /**
     * One entry per page: its size is the page count, and each title filters rewards when the
     * slider is enabled.
     */
    public final ArrayList tabTitles;
    public final List rewards;
    /**
     * Indexed by page position, with null where no state was saved.
     */
    public final ArrayList savedStates = new ArrayList<>();

    public RedeemRewardPagerAdapter(DealsFeedFragment dealsFeedFragment, FragmentManager fragmentManagerCompat, ArrayList arrayList, List list) {
        this.fragment = dealsFeedFragment;
        this.tabTitles = arrayList;
        this.rewards = list;
        this.fragmentManager = fragmentManagerCompat;
    }

    @Override
    public final void destroyItem(ViewGroup container, int i, Object obj) {
        androidx.fragment.app.Fragment baseFragment = (androidx.fragment.app.Fragment) obj;
        FragmentManager fragmentManager = this.fragmentManager;
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // Pads with nulls so position i can be set; with size 1 and i 3 this adds three nulls.
        while (savedStates.size() <= i) {
            savedStates.add(null);
        }
        Fragment.SavedState cur;
        if (baseFragment.isAdded()) {
            // The fragment must be the one the manager holds under its id, or this throws.
            // State is saved only for a fragment that has got past its initial state.
            cur = fragmentManager.saveFragmentInstanceState(baseFragment);
        } else {
            cur = null;
        }
        // Clearing the live slot makes the next instantiateItem at this position build a new
        // fragment seeded with the saved state.
        savedStates.set(i, cur);
        fragments.set(i, null);
        currentTransaction.remove(baseFragment);
        // Forgetting a destroyed primary lets setPrimaryItem treat the next page as new.
        if (baseFragment.equals(currentPrimary)) {
            currentPrimary = null;
        }
    }

    /**
     * True only while committing, so a nested finishUpdate during the commit does not commit
     * again, though it still clears the transaction.
     */
    public boolean transactionInProgress;

    @Override
    public final void finishUpdate(ViewGroup container) {
        FragmentTransaction fragmentTransaction = currentTransaction;
        if (fragmentTransaction != null) {
            if (!transactionInProgress) {
                try {
                    transactionInProgress = true;
                    // Runs the queued operations at once and does not throw if the host state was
                    // already saved.
                    fragmentTransaction.commitNowAllowingStateLoss();
                } finally {
                    transactionInProgress = false;
                }
            }
            currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return tabTitles.size();
    }

    /**
     * Live page fragments by position, with null where a page was destroyed or never made.
     */
    public final ArrayList fragments = new ArrayList<>();

    @Override
    public final androidx.fragment.app.Fragment instantiateItem(ViewGroup viewPager, int i) {
        // An existing page is returned without opening a transaction.
        if (fragments.size() > i) {
            androidx.fragment.app.Fragment existing = (androidx.fragment.app.Fragment) fragments.get(i);
            if (existing != null) {
                return existing;
            }
        }
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        DelegateHolder model = fragment.model;
        String str = (String) tabTitles.get(i);
        ArrayList arrayList = new ArrayList<>();
        List shownRewards = arrayList;
        boolean redeemSliderEnabled = SessionStore.getLoyaltyConfig().getRedeemSliderEnabled();
        List rewards = this.rewards;
        // With the slider on, a tab titled X holds only rewards whose button contains X; with it
        // off, every page shows the full list.
        if (redeemSliderEnabled) {
            // Only the rewards whose button matches this tab
            for (RedeemPointsRewardData redeemPointsRewardData : (List<RedeemPointsRewardData>) rewards) {
                if (redeemPointsRewardData.getButton().contains(str)) {
                    arrayList.add(redeemPointsRewardData);
                }
            }
        } else {
            shownRewards = rewards;
        }
        androidx.fragment.app.Fragment baseFragment = new NearbyListFragment(model, shownRewards);
        // State saved when this position was last destroyed is applied before the fragment is
        // added.
        if (savedStates.size() > i) {
            Fragment.SavedState savedState = (Fragment.SavedState) savedStates.get(i);
            if (savedState != null) {
                baseFragment.setInitialSavedState(savedState);
            }
        }
        while (fragments.size() <= i) {
            fragments.add(null);
        }
        // New pages start with menu and user hint off; setPrimaryItem turns them on for the
        // current page.
        baseFragment.setMenuVisibility(false);
        baseFragment.setUserVisibleHint(false);
        fragments.set(i, baseFragment);
        // Added into the container by the pager's id, which startUpdate requires to be set.
        currentTransaction.add(viewPager.getId(), baseFragment);
        return baseFragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // A page matches a view only when that view is its fragment's root view.
        return ((androidx.fragment.app.Fragment) obj).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");

            // Current state is dropped before rebuilding from the bundle.
            savedStates.clear();
            fragments.clear();
            if (parcelableArray != null) {
                for (int i = 0; i < parcelableArray.length; i++) {
                    savedStates.add((Fragment.SavedState) parcelableArray[i]);
                }
            }
            // Keys starting with f carry a page position after the letter, so key f2 restores
            // position 2; a non-number suffix makes parseInt throw.
            for (String str : bundle.keySet()) {
                if (str.startsWith("f")) {
                    int parseInt = Integer.parseInt(str.substring(1));
                    String string = bundle.getString(str);
                    androidx.fragment.app.Fragment baseFragment;
                    if (string == null) {
                        baseFragment = null;
                    } else {
                        baseFragment = this.fragmentManager.getFragment(bundle, str);
                        if (baseFragment == null) {
                            // A saved id with no matching fragment is fatal; getFragment throws.
                            throw new IllegalStateException("Fragment no longer exists for key " + str + ": unique id " + string);
                        }
                    }
                    if (baseFragment != null) {
                        while (fragments.size() <= parseInt) {
                            fragments.add(null);
                        }
                        baseFragment.setMenuVisibility(false);
                        fragments.set(parseInt, baseFragment);
                    } else {
                        // Reached only when the key's string is null; the page is skipped and only
                        // a warning is logged.
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key ".concat(str));
                    }
                }
            }
        }
    }

    @Override
    public final Parcelable saveState() {
        Bundle bundle = null;
        // The bundle is created only when there is something to save, so with no states and no
        // added fragments this returns null.
        if (savedStates.size() > 0) {
            bundle = new Bundle();
            Fragment.SavedState[] savedStateArr = new Fragment.SavedState[this.savedStates.size()];
            savedStates.toArray(savedStateArr);
            bundle.putParcelableArray("states", savedStateArr);
        }
        for (int i = 0; i < fragments.size(); i++) {
            androidx.fragment.app.Fragment baseFragment = (androidx.fragment.app.Fragment) fragments.get(i);
            // Only fragments still added are put through the fragment manager, so restoreState can
            // find them again with getFragment.
            if (baseFragment != null && baseFragment.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String concat = N2_2.x(i, "f");
                this.fragmentManager.putFragment(bundle, concat, baseFragment);
            }
        }
        return bundle;
    }

    public androidx.fragment.app.Fragment currentPrimary = null;

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object obj) {
        androidx.fragment.app.Fragment baseFragment = (androidx.fragment.app.Fragment) obj;
        androidx.fragment.app.Fragment baseFragment2 = currentPrimary;
        // Nothing changes when the same page is set as primary again.
        if (baseFragment != baseFragment2) {
            if (baseFragment2 != null) {
                baseFragment2.setMenuVisibility(false);
                currentPrimary.setUserVisibleHint(false);
            }
            baseFragment.setMenuVisibility(true);
            baseFragment.setUserVisibleHint(true);
            currentPrimary = baseFragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewPager) {
        // -1 is View.NO_ID; pages are added by container id, so a pager without an id fails here
        // before any transaction opens.
        if (viewPager.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
