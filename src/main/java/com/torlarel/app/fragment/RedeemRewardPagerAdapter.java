package com.torlarel.app.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.N2_2;
import com.torlarel.app.model.RedeemPointsRewardData;

import app.core.SessionStore;
import app.wrapper.DelegateHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hand-kept state-saving pager adapter, one NearbyListFragment per tab title; savedStates and
 * fragments are indexed by page position and padded with nulls.
 */
public final class RedeemRewardPagerAdapter extends o4.a_2 {
    public z2.a_2 currentTransaction = null;
    public final DealsFeedFragment fragment;
    public final z2.V_2 fragmentManager;
    public final ArrayList tabTitles;
    public final List rewards;
    public final ArrayList savedStates = new ArrayList<>();

    public RedeemRewardPagerAdapter(DealsFeedFragment dealsFeedFragment, z2.V_2 fragmentManagerCompat, ArrayList arrayList, List list) {
        this.fragment = dealsFeedFragment;
        this.tabTitles = arrayList;
        this.rewards = list;
        this.fragmentManager = fragmentManagerCompat;
    }

    @Override
    public final void a(int i, Object obj) {
        androidx.fragment.app.Fragment baseFragment = (androidx.fragment.app.Fragment) obj;
        z2.V_2 fragmentManager = this.fragmentManager;
        if (currentTransaction == null) {
            currentTransaction = new z2.a_2(fragmentManager);
        }
        // Pads the list so set(i) below cannot go out of range.
        while (savedStates.size() <= i) {
            savedStates.add(null);
        }
        z2.z_2 cur;
        if (baseFragment.isAdded()) {
            String who = baseFragment.f;
            z2.c0_2 stateManager = (z2.c0_2) ((HashMap) fragmentManager.c.c).get(who);
            androidx.fragment.app.Fragment current;
            // The fragment must be the one the manager holds under its id, or n0 throws.
            if (stateManager == null || !(current = stateManager.c).equals(baseFragment)) {
                // n0 reports the error by throwing
                fragmentManager.n0(new IllegalStateException(v.p_2.e("Fragment ", baseFragment, " is not currently in the FragmentManager")));
                throw null;
            }
            // State is saved only for a fragment that has got past its initial state.
            if (current.a > -1) {
                cur = new z2.z_2(stateManager.o());
            } else {
                cur = null;
            }
        } else {
            cur = null;
        }
        savedStates.set(i, cur);
        fragments.set(i, null);
        currentTransaction.k(baseFragment);
        if (baseFragment.equals(currentPrimary)) {
            currentPrimary = null;
        }
    }

    public boolean transactionInProgress;

    @Override
    public final void b() {
        z2.a_2 fragmentTransaction = currentTransaction;
        if (fragmentTransaction != null) {
            if (!transactionInProgress) {
                try {
                    transactionInProgress = true;
                    if (fragmentTransaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    fragmentTransaction.h = false;
                    fragmentTransaction.r.B(fragmentTransaction, true);
                } finally {
                    transactionInProgress = false;
                }
            }
            // Cleared even when the commit was skipped, so the next update starts a new
            // transaction.
            currentTransaction = null;
        }
    }

    @Override
    public final int c() {
        // Page count comes from tabTitles, so rewards and titles must line up.
        return tabTitles.size();
    }

    public final ArrayList fragments = new ArrayList<>();

    @Override
    public final androidx.fragment.app.Fragment f(ViewPager viewPager, int i) {
        // Reuses a fragment already made for this position.
        if (fragments.size() > i) {
            androidx.fragment.app.Fragment existing = (androidx.fragment.app.Fragment) fragments.get(i);
            if (existing != null) {
                return existing;
            }
        }
        if (currentTransaction == null) {
            currentTransaction = new z2.a_2(fragmentManager);
        }
        DelegateHolder model = fragment.model;
        String str = (String) tabTitles.get(i);
        ArrayList arrayList = new ArrayList<>();
        List shownRewards = arrayList;
        boolean redeemSliderEnabled = SessionStore.getLoyaltyConfig().getRedeemSliderEnabled();
        List rewards = this.rewards;
        // With the slider on, a tab shows the rewards whose button text contains the tab title, so
        // one reward may appear under several tabs; with it off every tab shows all rewards.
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
        if (savedStates.size() > i) {
            z2.z_2 savedState = (z2.z_2) savedStates.get(i);
            if (savedState != null) {
                // Saved state may be given only to a fragment not yet attached to a manager.
                if (baseFragment.A0 != null) {
                    throw new IllegalStateException("Fragment already added");
                }
                Bundle bundle = savedState.a;
                baseFragment.b = bundle == null ? null : bundle;
            }
        }
        while (fragments.size() <= i) {
            fragments.add(null);
        }
        // New pages start hidden from menus and user-invisible until j makes one primary.
        baseFragment.setMenuVisibility(false);
        baseFragment.setUserVisibleHint(false);
        fragments.set(i, baseFragment);
        currentTransaction.i(viewPager.getId(), baseFragment, null, 1);
        return baseFragment;
    }

    @Override
    public final boolean g(View view, Object obj) {
        return ((androidx.fragment.app.Fragment) obj).P0 == view;
    }

    @Override
    public final void h(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");

            savedStates.clear();
            fragments.clear();
            if (parcelableArray != null) {
                for (int i = 0; i < parcelableArray.length; i++) {
                    savedStates.add((z2.z_2) parcelableArray[i]);
                }
            }
            for (String str : bundle.keySet()) {
                if (str.startsWith("f")) {
                    // Fails with NumberFormatException on any other key starting with "f" that is
                    // not followed by a number.
                    int parseInt = Integer.parseInt(str.substring(1));
                    String string = bundle.getString(str);
                    androidx.fragment.app.Fragment baseFragment;
                    if (string == null) {
                        baseFragment = null;
                    } else {
                        baseFragment = this.fragmentManager.c.J(string);
                        if (baseFragment == null) {
                            // A saved id with no matching fragment is fatal; n0 throws.
                            this.fragmentManager.n0(new IllegalStateException("Fragment no longer exists for key " + str + ": unique id " + string));
                            throw null;
                        }
                    }
                    if (baseFragment != null) {
                        while (fragments.size() <= parseInt) {
                            fragments.add(null);
                        }
                        baseFragment.setMenuVisibility(false);
                        fragments.set(parseInt, baseFragment);
                    } else {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key ".concat(str));
                    }
                }
            }
        }
    }

    @Override
    public final Parcelable i() {
        Bundle bundle = null;
        if (savedStates.size() > 0) {
            bundle = new Bundle();
            z2.z_2[] savedStateArr = new z2.z_2[this.savedStates.size()];
            savedStates.toArray(savedStateArr);
            bundle.putParcelableArray("states", savedStateArr);
        }
        for (int i = 0; i < fragments.size(); i++) {
            androidx.fragment.app.Fragment baseFragment = (androidx.fragment.app.Fragment) fragments.get(i);
            if (baseFragment != null && baseFragment.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String concat = N2_2.x(i, "f");
                z2.V_2 fragmentManagerCompat = this.fragmentManager;
                if (baseFragment.A0 != fragmentManagerCompat) {
                    fragmentManagerCompat.n0(new IllegalStateException(v.p_2.e("Fragment ", baseFragment, " is not currently in the FragmentManager")));
                    throw null;
                }
                bundle.putString(concat, baseFragment.f);
            }
        }
        return bundle;
    }

    public androidx.fragment.app.Fragment currentPrimary = null;

    @Override
    public final void j(Object obj) {
        androidx.fragment.app.Fragment baseFragment = (androidx.fragment.app.Fragment) obj;
        androidx.fragment.app.Fragment baseFragment2 = currentPrimary;
        if (baseFragment != baseFragment2) {
            if (baseFragment2 != null) {
                baseFragment2.setMenuVisibility(false);
                currentPrimary.o1(false);
            }
            baseFragment.setMenuVisibility(true);
            baseFragment.setUserVisibleHint(true);
            currentPrimary = baseFragment;
        }
    }

    @Override
    public final void l(ViewPager viewPager) {
        // The pager needs a view id because pages are added to the container with that id.
        if (viewPager.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
