/*
 * Runs one fragment transaction on the activity's support FragmentManager when invoked, applying
 * the transition from routeArgs first. Mode 0 replaces the fragment in one container without
 * touching the back stack. Mode 1 adds it to a second container and mode 2 replaces it in a third,
 * both recorded on the back stack. Any other mode replaces it in the second container with a
 * back-stack entry. The tag names both the fragment and its back-stack entry.
 */
package com.torlarel.app.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.functions.NullaryFunction;
import app.core.TransitionType;

/**
 * Shows a fragment in one of the activity's containers; {@code mode} picks the
 * container and whether the transaction goes on the back stack.
 */
public final class FragmentTransactionTask implements NullaryFunction {

    // ---- Fields ----

    public final int mode;

    public final NavigationBaseActivity activity;

    public final TransitionType routeArgs;

    public final Fragment fragment;

    public final String tag;

    // ---- Construction ----

    public FragmentTransactionTask(NavigationBaseActivity navigationBaseActivity, TransitionType transitionType, Fragment baseFragment, String str, int i) {
        this.mode = i;
        this.activity = navigationBaseActivity;
        this.routeArgs = transitionType;
        this.fragment = baseFragment;
        this.tag = str;
    }

    // ---- Behavior ----

    @Override
    public final Object invoke() {
        FragmentTransaction fragmentTransaction;
        String str = this.tag;
        Fragment baseFragment = this.fragment;
        TransitionType transitionType = this.routeArgs;
        NavigationBaseActivity navigationBaseActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i2 = NavigationBaseActivity.DEFAULT_INDEX;
                FragmentManager fragmentManager = navigationBaseActivity.getSupportFragmentManager();
                // getClass() only forces a NullPointerException if getSupportFragmentManager
                // returned null.
                fragmentManager.getClass();
                fragmentTransaction = fragmentManager.beginTransaction();
                NavigationBaseActivity.applyTransition(fragmentTransaction, transitionType);
                // With no back-stack entry, Back does not bring the replaced fragment back.
                fragmentTransaction.replace(2131363025, baseFragment, str);
                fragmentTransaction.commit();
                break;
            case 1:
                int i3 = NavigationBaseActivity.DEFAULT_INDEX;
                FragmentManager fragmentManager2 = navigationBaseActivity.getSupportFragmentManager();
                fragmentManager2.getClass();
                fragmentTransaction = fragmentManager2.beginTransaction();
                NavigationBaseActivity.applyTransition(fragmentTransaction, transitionType);
                // Adding keeps the fragments already underneath.
                fragmentTransaction.add(2131363132, baseFragment, str);
                // Naming the entry with the fragment's tag lets a later popBackStack by that name
                // find this entry.
                fragmentTransaction.addToBackStack(str);
                // commit() schedules the transaction on the main thread instead of running it now,
                // and throws IllegalStateException if the activity has already saved its state.
                fragmentTransaction.commit();
                break;
            case 2:
                int i4 = NavigationBaseActivity.DEFAULT_INDEX;
                FragmentManager fragmentManager3 = navigationBaseActivity.getSupportFragmentManager();
                fragmentManager3.getClass();
                fragmentTransaction = fragmentManager3.beginTransaction();
                NavigationBaseActivity.applyTransition(fragmentTransaction, transitionType);
                fragmentTransaction.replace(2131362368, baseFragment, str);
                fragmentTransaction.addToBackStack(str);
                fragmentTransaction.commit();
                break;
            default:
                int i5 = NavigationBaseActivity.DEFAULT_INDEX;
                FragmentManager fragmentManager4 = navigationBaseActivity.getSupportFragmentManager();
                fragmentManager4.getClass();
                fragmentTransaction = fragmentManager4.beginTransaction();
                NavigationBaseActivity.applyTransition(fragmentTransaction, transitionType);
                // Unlike mode 1, replace removes whatever is already in this container; Back
                // restores it through the back-stack entry.
                fragmentTransaction.replace(2131363132, baseFragment, str);
                fragmentTransaction.addToBackStack(str);
                fragmentTransaction.commit();
                break;
        }
        // The task is run for its side effect, so callers always get null.
        return null;
    }
}
