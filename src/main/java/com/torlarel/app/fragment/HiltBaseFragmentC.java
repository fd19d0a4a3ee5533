package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import data.DataRepository;
import di.FragmentComponentImpl;
import di.SingletonComponentImpl;
import app.ui3.LocationManager;
import app.remote.NotificationRegistrar;

import app.util.F6_2;
import app.util.l7_2;
import app.util.o6_2;

/**
 * Lazy component base that injects location, data repository and notification registrar into a
 * WebViewFragment; the cast in inject means only a WebViewFragment may extend it.
 */
public abstract class HiltBaseFragmentC extends NavigationHostFragment implements Ri.b_2 {
    public Pi.j componentContext;
    public volatile Pi.f_2 componentManager;
    public final Object componentManagerLock;
    public boolean contextInitialized;

    public boolean injected;

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory G() {
        return F6_2.b(this, super.G());
    }

    @Override
    public final void I0(Activity activity) {
        this.N0 = true;
        Pi.j contextWrapper = this.componentContext;
        // The first activity is fixed in the wrapper, so attaching to another activity trips this
        // check.
        l7_2.a(contextWrapper == null || Pi.f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void J0(Context context) {
        super.J0(context);
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater Q0(Bundle inflater) {
        LayoutInflater layoutInflater = super.Q0(inflater);
        // Inflated views resolve dependencies through a wrapper bound to this fragment.
        return layoutInflater.cloneInContext(new Pi.j(layoutInflater, this));
    }

    public HiltBaseFragmentC() {
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final Object i() {
        // Lazily create the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new Pi.f_2(this);
                }
            }
        }
        return componentManager.i();
    }

    public final void initContext() {
        if (componentContext == null) {
            Context context = super.t0();
            Pi.j wrapper = new Pi.j(context, this);
            componentContext = wrapper;
            // Runs only once; later calls keep the first wrapper.
            contextInitialized = o6_2.a(super.t0());
        }
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before injection so that both attach callbacks together inject only
            // once.
            injected = true;
            WebViewFragment_GeneratedInjector injector = (WebViewFragment_GeneratedInjector) i();
            WebViewFragment webViewFragment = (WebViewFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            webViewFragment.locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
            webViewFragment.dataRepository = (DataRepository) singletonComponent.dataRepositoryProvider.get();
            webViewFragment.notificationRegistrar = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
        }
    }

    @Override
    public final Context t0() {
        // Null is returned only when no host context exists and none was initialized.
        if (super.t0() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return componentContext;
    }
}
