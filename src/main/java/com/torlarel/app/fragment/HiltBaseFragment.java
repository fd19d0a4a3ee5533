package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.ComponentContextWrapper;
import components.FragmentComponentHolder;
import di.FragmentComponentImpl;
import di.SingletonComponentImpl;
import generated.ComponentSource;
import app.remote.NotificationRegistrar;
import screens.BaseFragment;
import storage.AppDataStore;
import app.util.ContextHelper;
import app.util.HiltViewModelHelper;
import util.StateChecks;

/**
 * Base fragment that builds its component lazily, wraps its context with that component and
 * injects fields once on attach.
 */
public abstract class HiltBaseFragment extends BaseFragment implements ComponentSource {
    public    volatile FragmentComponentHolder  componentManager;
    public    final    Object                   lock                  = new Object();
    public    boolean                           contextHelperResult;
    public    ComponentContextWrapper           contextWrapper;
    public    boolean                           injected              = false;

    public HiltBaseFragment() {
        super();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        ComponentContextWrapper contextWrapper2 = this.contextWrapper;
        // A second attach must target the same activity as the first; a retained fragment that
        // moves to a new activity fails this check.
        StateChecks.checkState(contextWrapper2 == null || FragmentComponentHolder.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Inflaters returned to subclasses carry the component-aware context, so inflated views
        // can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object getGeneratedComponent() {
        // Double-checked locking: the volatile field plus the lock ensure the holder is created
        // only once even if threads race.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    // Without an attached context, null is returned unless the context fix is disabled
    @Override
    public final Context getContext() {
        // Returns null while detached, unless the context fix is disabled, in which case the
        // stored wrapper is still returned.
        if (super.getContext() == null && !this.contextHelperResult) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    public final void initializeContextWrapper() {
        // The wrapper and flag are set only on the first call, so later calls keep the context
        // from the first attach.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.contextHelperResult = ContextHelper.isContextFixDisabled(super.getContext());
        }
    }

    // Fills the subclass's injected fields from the singleton component, once
    public final void inject(){
        // The flag makes repeated onAttach calls inject only once.
        if (!this.injected) {
            this.injected = true;
            AgeGateFragmentInjector injector = (AgeGateFragmentInjector) getGeneratedComponent();
            AgeGateFragment fragment = (AgeGateFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            fragment.rtServiceHolder = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
            fragment.dataStoreManager = (AppDataStore) singletonComponent.appDataStoreProvider.get();
        }
    }
}
