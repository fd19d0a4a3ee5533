/*
 * Performs one of four setup steps when an activity's context becomes available, chosen by mode.
 * Modes 0 and 1 inject the navigation and splash activities, mode 2 restores the appcompat
 * delegate, and any other value injects the login activity. InjectedComponentActivity registers
 * one instance per activity from its constructor. Each injection branch reads the activity's
 * generated component, takes its app-wide SingletonComponent and fills the activity's fields from
 * that component's providers. The activity's injected flag guards each branch, so a second
 * dispatch does not inject again.
 */
package com.torlarel.app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import app.di2.ActivityComponent;
import app.di2.SingletonComponent;
import location.LocationManager;
import app.remote.NotificationRegistrar;
import storage.AppDataStore;

import com.torlarel.app.login.LoginSignUpActivity;

/**
 * Runs when the activity's context becomes available: injects the activity's
 * dependencies once, or (mode 2) restores the saved-state controller.
 */
public final class ActivityInjector implements OnContextAvailableListener {

    // ---- Fields ----

    public final int mode;

    /**
     * Cast in each branch to the type that mode expects, so a mode paired with the wrong activity
     * throws ClassCastException.
     */
    public final AppCompatActivity target;

    // ---- Construction ----

    public ActivityInjector(AppCompatActivity baseActivity, int i) {
        this.mode = i;
        this.target = baseActivity;
    }

    // ---- Behavior ----

    @Override
    public final void onContextAvailable(Context context) {
        // InjectedComponentActivity passes 0, 1 or 3; 3 has no case of its own and lands in the
        // default (login) branch.
        switch (this.mode) {
            case 0:
                NavigationBaseActivity navigationBaseActivity = (NavigationBaseActivity) this.target;
                // Setting injected before reading the providers means the block runs only on the
                // first dispatch for this activity instance.
                if (!navigationBaseActivity.injected) {
                    navigationBaseActivity.injected = true;
                    SingletonComponent singletonComponent = ((ActivityComponent) (NavigationCallbacks) navigationBaseActivity.generatedComponent()).appComponent;
                    navigationBaseActivity.locationManager = (LocationManager) singletonComponent.contextHelperProvider.get();
                    AppDataStore appDataStore = (AppDataStore) singletonComponent.appDataStoreProvider.get();
                    navigationBaseActivity.rtServiceProvider = (NotificationRegistrar) singletonComponent.restProvider.get();
                }
                return;
            case 1:
                SplashActivity splashActivity = (SplashActivity) this.target;
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    SingletonComponent singletonComponent2 = ((ActivityComponent) (SplashComponentHolder) splashActivity.generatedComponent()).appComponent;
                    splashActivity.locationManager = (LocationManager) singletonComponent2.contextHelperProvider.get();
                    // Unlike the navigation branch, splash keeps only what getRtService returns,
                    // not the registrar itself.
                    splashActivity.rtService = ((NotificationRegistrar) singletonComponent2.restProvider.get()).getRtService();
                    splashActivity.dataStoreManager = (AppDataStore) singletonComponent2.appDataStoreProvider.get();
                }
                return;
            case 2:
                AppCompatActivity baseActivity = this.target;
                // Restores the appcompat delegate from the state saved under "androidx:appcompat".
                AppCompatDelegate delegate = baseActivity.getDelegate();
                // The view factory is installed before delegate.onCreate so inflation from here on
                // goes through the delegate. Consuming removes the bundle from the registry, so
                // the delegate gets null when nothing was saved under that key or it was already
                // consumed.
                delegate.installViewFactory();
                delegate.onCreate(baseActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            default:
                LoginSignUpActivity loginSignUpActivity = (LoginSignUpActivity) this.target;
                if (!loginSignUpActivity.injected) {
                    loginSignUpActivity.injected = true;
                    SingletonComponent singletonComponent3 = ((ActivityComponent) loginSignUpActivity.generatedComponent()).appComponent;
                    loginSignUpActivity.dataStoreManager = (AppDataStore) singletonComponent3.appDataStoreProvider.get();
                    loginSignUpActivity.rtService = (NotificationRegistrar) singletonComponent3.restProvider.get();
                    loginSignUpActivity.appRepository = (app.remote.ServiceHolder) singletonComponent3.repositoryProvider.get();
                }
                return;
        }
    }

}
