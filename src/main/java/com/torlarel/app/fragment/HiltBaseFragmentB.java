package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;
import app.ui3.LocationManager;
import app.remote.NotificationRegistrar;

import app.util.F6_2;
import app.util.l7_2;
import app.util.o6_2;

/**
 * Same lazy component pattern as the other Hilt bases, but it injects locationManager and
 * notificationRegistrar into a DiscountDetailsFragment.
 */
public abstract class HiltBaseFragmentB extends PlainFragment implements Ri.b_2 {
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
        // Re-attaching to a different activity fails because the wrapper from the first attach is
        // kept.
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
        // Views inflated by this fragment receive a wrapper context bound to it.
        return layoutInflater.cloneInContext(new Pi.j(layoutInflater, this));
    }

    public HiltBaseFragmentB() {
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
            // Runs only on the first call; the wrapper and its flag stay fixed for the fragment's
            // life.
            contextInitialized = o6_2.a(super.t0());
        }
    }

    public final void inject() {
        if (!injected) {
            // The flag is set first so that the two attach paths inject at most once.
            injected = true;
            DiscountDetailsFragment_GeneratedInjector injector = (DiscountDetailsFragment_GeneratedInjector) i();
            // The cast means only DiscountDetailsFragment may extend this base.
            DiscountDetailsFragment discountDetailsFragment = (DiscountDetailsFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            discountDetailsFragment.locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
            discountDetailsFragment.notificationRegistrar = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
        }
    }

    @Override
    public final Context t0() {
        // Before attachment this returns null, unless context setup has already happened.
        if (super.t0() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return componentContext;
    }
}
