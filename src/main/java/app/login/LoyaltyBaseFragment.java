/*
 * Base fragment for LoginFragment that wires Hilt into it. On attach it wraps the context in a
 * FragmentContextWrapper, builds the component manager lazily, and then copies three singletons
 * into the LoginFragment's fields. onAttach must run initializeComponentContext before inject,
 * because inject needs generatedComponent, and getContext hands out the wrapper, not the raw
 * context.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import storage.AppDataStore;
import app.di2.AppComponent;
import app.di2.SingletonComponent;
import app.remote.NotificationRegistrar;
import location.LocationManager;

import com.torlarel.app.fragment.NavigationHostFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import di.FragmentContextWrapper;

public abstract class LoyaltyBaseFragment extends NavigationHostFragment implements GeneratedComponentManager {
    /**
     * Created once, on the first attach or the first getContext call that gets past the null
     * check, and reused for every later attach.
     */
    public FragmentContextWrapper componentManager;
    /**
     * When set, getContext keeps returning the wrapper even after the platform context has gone
     * null.
     */
    public boolean hasCachedContext;
    /**
     * Volatile so the unlocked first read in generatedComponent sees a manager that was fully
     * built under the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that a second onAttach call does not fetch and assign the singletons again.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentManager = this.componentManager;
        // A wrapper from an earlier attach must belong to the activity now attaching. Attaching to
        // a different activity fails checkState, which stops a retained fragment from keeping an
        // old activity's component.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating views through this clone gives them the wrapper as their context, not the bare
        // activity.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the common path skips the lock, and the second check inside the
        // lock stops two threads from each building a manager.
        if (generatedComponentManager == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new FragmentContextWrapper(context, this);
            // Reads the fix flag from the context once, when the wrapper is first made, and
            // getContext relies on it from then on.
            hasCachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The component is cast to LoginFragmentInjector and then to AppComponent to reach its
            // singleton providers.
            LoginFragmentInjector injector = (LoginFragmentInjector) generatedComponent();
            // Casting this to LoginFragment means any other subclass fails here with
            // ClassCastException.
            LoginFragment fragment = (LoginFragment) this;
            SingletonComponent singletonComponent = ((AppComponent) injector).singleton;
            fragment.dataStoreManager = (AppDataStore) singletonComponent.appDataStoreProvider.get();
            fragment.rtService = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
            fragment.locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null, and unless the flag is set the method returns
        // null, not the stale wrapper.
        if (super.getContext() == null && !hasCachedContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }
}
