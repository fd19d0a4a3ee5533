package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import di.FragmentComponentImpl;
import app.ui3.LocationManager;

import app.util.F6_2;
import app.util.l7_2;
import app.util.o6_2;

/**
 * Hilt-style base that lazily builds a component and injects locationManager into
 * StoreDetailFragment2; it is only valid when this is a StoreDetailFragment2.
 */
public abstract class HiltBaseFragmentA extends Y6.i_2 implements Ri.b_2 {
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
        // A retained fragment re-attached to a different activity fails this check, because the
        // wrapper was built for the first activity.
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
        // Inflated views get a context wrapper tied to this fragment, so they can resolve
        // fragment-scoped dependencies.
        return layoutInflater.cloneInContext(new Pi.j(layoutInflater, this));
    }

    public HiltBaseFragmentA() {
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

    @Override
    public final Context t0() {
        // Returns null before attachment, unless a context was already initialized.
        if (super.t0() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return componentContext;
    }

    public final void initContext() {
        if (componentContext == null) {
            Context context = super.t0();
            Pi.j wrapper = new Pi.j(context, this);
            componentContext = wrapper;
            // The context wrapper is created only once; later attaches reuse the first wrapper.
            contextInitialized = o6_2.a(super.t0());
        }
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before injection so that the two attach callbacks never inject
            // twice.
            injected = true;
            StoreDetailFragment2_GeneratedInjector injector = (StoreDetailFragment2_GeneratedInjector) i();
            ((StoreDetailFragment2) this).locationManager =
                    (LocationManager) ((FragmentComponentImpl) injector).singletonComponent.locationManagerProvider.get();
        }
    }
}
