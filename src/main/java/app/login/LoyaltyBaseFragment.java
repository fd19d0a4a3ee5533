package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.account.AccountRepository;
import app.di2.AppComponent;
import app.di2.SingletonComponent;
import app.loyalty.LoyaltyService;
import app.prefs.UserPreferences;

import com.torlarel.app.fragment.NavigationHostFragment;

import app.util.F6_2;
import app.util.l7_2;
import app.util.o6_2;

/**
 * Base for the login fragment: sets up the component context once and injects dependencies once
 * per instance.
 */
public abstract class LoyaltyBaseFragment extends NavigationHostFragment implements Ri.b_2 {
    public Pi.j componentManager;
    public boolean hasCachedContext;
    public volatile Pi.f_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory G() {
        return F6_2.b(this, super.G());
    }

    @Override
    public final void I0(Activity activity) {
        // Older attach path; the assertion rejects reattaching to a different activity, since the
        // cached context would then be stale.
        N0 = true;
        Pi.j componentManager = this.componentManager;
        l7_2.a(componentManager == null || Pi.f_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Context must exist before inject, because injection resolves the component through it.
        initializeComponentContext();
        inject();
    }

    @Override
    public final void J0(Context context) {
        super.J0(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater Q0(Bundle bundle) {
        LayoutInflater inflater = super.Q0(bundle);
        // Inflater context is wrapped so views created from it can reach the fragment's component.
        return inflater.cloneInContext(new Pi.j(inflater, this));
    }

    @Override
    public final Object i() {
        // Double-checked lazy creation under componentLock; the field is volatile for safe
        // publication.
        if (generatedComponentManager == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new Pi.f_2(this);
                }
            }
        }
        return generatedComponentManager.i();
    }

    /**
     * Runs only once; later calls keep the first wrapped context even after detach.
     */
    public final void initializeComponentContext() {
        if (componentManager == null) {
            Context context = super.t0();
            componentManager = new Pi.j(context, this);
            hasCachedContext = o6_2.a(super.t0());
        }
    }

    public final void inject() {
        // Both attach paths call this, so the flag prevents injecting twice.
        if (!injected) {
            injected = true;
            LoginFragmentInjector injector = (LoginFragmentInjector) i();
            // The cast assumes the only concrete subclass is LoginFragment; any other subclass
            // fails here.
            LoginFragment fragment = (LoginFragment) this;
            SingletonComponent singletonComponent = ((AppComponent) injector).singletonComponent;
            fragment.accountRepository = (AccountRepository) singletonComponent.accountRepositoryProvider.get();
            fragment.loyaltyService = (LoyaltyService) singletonComponent.loyaltyServiceProvider.get();
            fragment.userPreferences = (UserPreferences) singletonComponent.userPreferencesProvider.get();
        }
    }

    @Override
    public final Context t0() {
        // Returns null when detached, unless the check at creation recorded a cached context.
        if (super.t0() == null && !hasCachedContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }
}
