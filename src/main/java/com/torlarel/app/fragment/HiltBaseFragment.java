/*
 * Base fragment that builds its dependency component lazily and fills fields on attach. Both
 * onAttach overloads wrap the host context in a FragmentContextWrapper once and then inject.
 * getContext and the layout inflater hand out that wrapper instead of the raw context. The
 * component manager is created on first use under a lock, and the view-model factory is routed
 * through HiltViewModelHelper.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import screens.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import di.FragmentContextWrapper;
import app.di2.AppComponent;
import app.di2.SingletonComponent;
import app.remote.NotificationRegistrar;
import storage.AppDataStore;
import app.util.ContextHelper;
import app.util.HiltViewModelHelper;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public    volatile FragmentComponentManager componentManager;
    public    final    Object                   lock                  = new Object();
    /**
     * Set once by initializeContextWrapper; when true, getContext still returns the wrapper while
     * the fragment has no attached context.
     */
    public    boolean                           contextHelperResult;
    public    FragmentContextWrapper            contextWrapper;
    /**
     * Set before the injection work, so when both onAttach paths run, or inject is called again,
     * only the first call injects.
     */
    public    boolean                           injected              = false;

    public HiltBaseFragment() {
        super();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper2 = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get the fragment's wrapper as their context, not the
        // plain host context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check keeps later calls cheap, and the second check
        // inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    // Without an attached context, null is returned unless the context fix is disabled
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextHelperResult) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.contextHelperResult = ContextHelper.isFragmentContextFixBound(super.getContext());
        }
    }

    // Fills the subclass's injected fields from the singleton component, once
    public final void inject(){
        if (!this.injected) {
            this.injected = true;
            Object injector = generatedComponent();
            // The cast holds only for an AgeGateFragment instance; any other subclass throws
            // ClassCastException here.
            AgeGateFragment fragment = (AgeGateFragment) this;
            SingletonComponent singletonComponent = ((AppComponent) injector).singleton;
            fragment.rtService = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
            fragment.dataStoreManager = (AppDataStore) singletonComponent.appDataStoreProvider.get();
        }
    }
}
