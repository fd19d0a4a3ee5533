/*
 * Navigation-host fragment base for RTWebViewFragment that creates a FragmentContextWrapper once
 * and fills three singleton fields on first attach. Both onAttach overloads call initContext and
 * then inject. getContext returns the wrapper, and onGetLayoutInflater clones inflaters so
 * inflated views see a wrapper too. The FragmentComponentManager is created lazily under
 * componentManagerLock, and inject reads the LocationManager, AppDataStore and
 * NotificationRegistrar providers from the AppComponent's singleton component.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di2.AppComponent;
import app.di2.SingletonComponent;
import app.util.ContextHelper;
import app.util.HiltViewModelHelper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import di.FragmentContextWrapper;
import storage.AppDataStore;
import location.LocationManager;
import app.remote.NotificationRegistrar;


public abstract class HiltWebViewFragmentBase extends NavigationHostFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so that a thread skipping the lock in generatedComponent still sees the manager
     * fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean contextInitialized;

    /**
     * Ensures the three providers are read only on the first attach.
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
        // The first attach always passes. Later attaches must come from the activity the existing
        // wrapper already resolves to, or the check fails with this message.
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
        // Inflaters returned here carry a wrapper, so views inflated in this fragment get it as
        // their context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public HiltWebViewFragmentBase() {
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

    public final void initContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            FragmentContextWrapper wrapper = new FragmentContextWrapper(context, this);
            componentContext = wrapper;
            // Reads the host context through super, because this class's getContext calls
            // initContext and would recurse before componentContext exists.
            contextInitialized = ContextHelper.isFragmentContextFixBound(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            Object injector = generatedComponent();
            // Throws ClassCastException unless this is an RTWebViewFragment. Because injected is
            // already true, such a failure is not repeated on the next attach.
            RTWebViewFragment fragment = (RTWebViewFragment) this;
            SingletonComponent singletonComponent = ((AppComponent) injector).singleton;
            fragment.locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
            fragment.appDataStore = (AppDataStore) singletonComponent.appDataStoreProvider.get();
            fragment.rtService = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // null only when there is no host context and contextInitialized is false; otherwise the
        // wrapper is created if missing and returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return componentContext;
    }
}
