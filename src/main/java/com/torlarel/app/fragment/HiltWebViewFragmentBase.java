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
 * Lazy component base that injects location, data repository and notification registrar into an
 * RTWebViewFragment; the cast means only an RTWebViewFragment may extend it.
 */
public abstract class HiltWebViewFragmentBase extends NavigationHostFragment implements Ri.b_2 {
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
        // The wrapper keeps the first activity, so attaching to a different activity fails here.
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
        // Views inflated here see a context wrapper tied to this fragment.
        return layoutInflater.cloneInContext(new Pi.j(layoutInflater, this));
    }

    public HiltWebViewFragmentBase() {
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
            // Runs only on the first call; the wrapper is never rebuilt afterwards.
            contextInitialized = o6_2.a(super.t0());
        }
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before injection so that both attach paths together inject only
            // once.
            injected = true;
            RTWebViewFragment_GeneratedInjector injector = (RTWebViewFragment_GeneratedInjector) i();
            RTWebViewFragment fragment = (RTWebViewFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            fragment.locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
            fragment.dataRepository = (DataRepository) singletonComponent.dataRepositoryProvider.get();
            fragment.notificationRegistrar = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
        }
    }

    @Override
    public final Context t0() {
        // Returns null only when there is no host context and none was initialized.
        if (super.t0() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return componentContext;
    }
}
