package com.torlarel.app.activity;

import base.BaseActivity;
import base.SavedStateController;
import app.di2.ActivityComponent;
import app.di2.SingletonComponent;
import entrypoints.LoginComponentHolder;
import host.HostActivity;
import inject.HostInjector;
import app.ui3.LocationManager;
import app.remote.NotificationRegistrar;
import savedstate.SavedStateRegistry;
import storage.AppDataStore;

import com.torlarel.app.login.LoginSignUpActivity;

/**
 * Runs when the activity's context becomes available: injects the activity's
 * dependencies once, or (mode 2) restores the saved-state controller.
 */
public final class ActivityInjector implements HostInjector {

    // ---- Fields ----

    public final int mode;

    /**
     * Cast per mode to the concrete activity, so a mismatched mode throws ClassCastException.
     */
    public final BaseActivity target;

    // ---- Construction ----

    public ActivityInjector(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.target = baseActivity;
    }

    // ---- Behavior ----

    @Override
    public final void apply(HostActivity hostActivity) {
        // Modes: 0 navigation, 1 splash, 2 saved-state restore, any other login.
        switch (this.mode) {
            case 0:
                NavigationBaseActivity navigationBaseActivity = (NavigationBaseActivity) this.target;
                // The injected flag makes injection run once even though the listener may fire
                // again.
                if (!navigationBaseActivity.injected) {
                    navigationBaseActivity.injected = true;
                    SingletonComponent singletonComponent = ((ActivityComponent) (NavigationCallbacks) navigationBaseActivity.generatedComponent()).appComponent;
                    navigationBaseActivity.locationManager = (LocationManager) singletonComponent.contextHelperProvider.get();
                    // This value is fetched but never assigned.
                    AppDataStore appDataStore = (AppDataStore) singletonComponent.okHttpProvider.get();
                    navigationBaseActivity.rtServiceProvider = (NotificationRegistrar) singletonComponent.restProvider.get();
                }
                return;
            case 1:
                SplashActivity splashActivity = (SplashActivity) this.target;
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    SingletonComponent singletonComponent2 = ((ActivityComponent) (SplashComponentHolder) splashActivity.generatedComponent()).appComponent;
                    splashActivity.locationManager = (LocationManager) singletonComponent2.contextHelperProvider.get();
                    splashActivity.rtService = (NotificationRegistrar) singletonComponent2.restProvider.get();
                    splashActivity.dataStoreManager = (AppDataStore) singletonComponent2.okHttpProvider.get();
                }
                return;
            case 2:
                BaseActivity baseActivity = this.target;
                // Order matters: attach first, register the provider, then restore; restoring
                // before attach would have no registry to read from.
                SavedStateController savedStateController = baseActivity.getSavedStateController();
                savedStateController.performAttach();
                ((SavedStateRegistry) baseActivity.savedStateOwner.registry).registerProvider("androidx:appcompat");
                savedStateController.performRestore();
                return;
            default:
                LoginSignUpActivity loginSignUpActivity = (LoginSignUpActivity) this.target;
                if (!loginSignUpActivity.injected) {
                    loginSignUpActivity.injected = true;
                    SingletonComponent singletonComponent3 = ((ActivityComponent) (LoginComponentHolder) loginSignUpActivity.generatedComponent()).appComponent;
                    loginSignUpActivity.dataStoreManager = (AppDataStore) singletonComponent3.okHttpProvider.get();
                    loginSignUpActivity.bootstrapHelper = (NotificationRegistrar) singletonComponent3.restProvider.get();
                }
                return;
        }
    }

}
