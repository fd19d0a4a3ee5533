/*
 * Gives the discount detail screen a lazily built fragment component and a context wrapped around
 * it. Both onAttach overloads first set up the wrapped context, then inject. getContext and the
 * layout inflater hand out that wrapper so lookups reach the component. The component manager is
 * built under a lock, and the injected flag keeps the field assignments to one run per instance.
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
import location.LocationManager;
import app.remote.NotificationRegistrar;


/**
 * Lazy component base of the discount detail screen (its Hilt-generated superclass): builds the
 * fragment component on first use, wraps the context with it and injects the location manager and
 * the notification registrar into the DiscountDetailsFragment once on attach.
 */
public abstract class ScreenFragment extends NavigationHostFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContext and then returned by every later getContext call.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so a thread that skips the lock in generatedComponent still sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean contextInitialized;

    /**
     * Once true, inject does nothing; nothing here resets it.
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
        // A first attach passes because the wrapper is still null. A later attach must come from
        // the same activity the wrapper was built around.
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
        // Views inflated by this fragment get the wrapper as their context, so they resolve
        // through the fragment's component.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public ScreenFragment() {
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
            // This flag is read by getContext to decide whether a missing base context still
            // yields the wrapper.
            contextInitialized = ContextHelper.isFragmentContextFixBound(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            Object injector = generatedComponent();
            // Subclasses must be DiscountDetailsFragment, and the component must be an
            // AppComponent; otherwise the casts throw ClassCastException.
            DiscountDetailsFragment detailsFragment = (DiscountDetailsFragment) this;
            SingletonComponent singletonComponent = ((AppComponent) injector).singleton;
            detailsFragment.stateTracker = (LocationManager) singletonComponent.locationManagerProvider.get();
            detailsFragment.services = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so null is returned unless the flag was set
        // earlier.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        // After the first call this is always the same wrapper instance.
        return componentContext;
    }
}
