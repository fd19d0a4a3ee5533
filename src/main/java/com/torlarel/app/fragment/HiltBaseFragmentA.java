/*
 * Bottom-sheet fragment base that wraps its context and injects one dependency the first time it
 * attaches. Both attach overloads run initContext and then inject. initContext builds the
 * FragmentContextWrapper once, getContext hands out that wrapper, and onGetLayoutInflater clones
 * inflaters around a new wrapper. generatedComponent creates the FragmentComponentManager on first
 * use, and inject reads the location manager provider from the resulting AppComponent's singleton
 * component.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di2.AppComponent;
import app.util.ContextHelper;
import app.util.HiltViewModelHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import di.FragmentContextWrapper;
import location.LocationManager;

/**
 * Hilt-style base that lazily builds a component and injects locationProvider into
 * StoreDetailFragment2; it is only valid when this is a StoreDetailFragment2.
 */
public abstract class HiltBaseFragmentA extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Assigned once by initContext and never cleared. The attach check compares the activity
     * behind it with the new activity.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean contextInitialized;

    /**
     * Set to true before the component lookup, so repeated attaches, or a lookup that throws,
     * never run injection a second time.
     */
    public boolean injected;

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // A first attach passes because no wrapper exists yet. A later attach must bring the same
        // activity the existing wrapper resolves to, or the check fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle inflater) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(inflater);
        // Views inflated through the cloned inflater get the wrapper as their context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public HiltBaseFragmentA() {
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while no host context exists and contextInitialized is false. Once
        // that flag is true, the stored wrapper is returned even after super.getContext() becomes
        // null.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return componentContext;
    }

    public final void initContext() {
        if (componentContext == null) {
            // Reads super.getContext() because this class's getContext calls initContext, and
            // calling it here would recurse endlessly before componentContext is assigned.
            Context context = super.getContext();
            FragmentContextWrapper wrapper = new FragmentContextWrapper(context, this);
            componentContext = wrapper;
            contextInitialized = ContextHelper.isFragmentContextFixBound(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            Object injector = generatedComponent();
            ((StoreDetailFragment2) this).locationProvider =
                    (LocationManager) ((AppComponent) injector).singleton.locationManagerProvider.get();
        }
    }
}
