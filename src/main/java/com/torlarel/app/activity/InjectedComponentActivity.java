/*
 * Gives the navigation, splash and login activities a shared Hilt setup chosen by mode. The
 * constructor registers an ActivityInjector for the subclass, which injects fields from
 * generatedComponent once the context is available. generatedComponent and the view-model factory
 * both go through one ActivityComponentManager, created lazily under lock. onCreate links the
 * manager's SavedStateHandleHolder into tracker when the application hosts a generated component,
 * and onDestroy clears it. Each method branches on mode, but outside the constructor every branch
 * does the same work.
 */
package com.torlarel.app.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import app.di2.ActivityComponent;
import app.camera.CompositeHandler;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import com.google.common.collect.ImmutableSet;
import app.util.ComponentUtils;

import com.torlarel.app.login.LoginSignUpActivity;

import java.util.Objects;

/**
 * Base of the injected activities. The mode passed by the subclass selects
 * navigation (0), splash (1) or login (2) injection.
 */
public abstract class InjectedComponentActivity extends AppCompatActivity implements GeneratedComponentManager {

    // ---- Fields ----

    public SavedStateHandleHolder tracker;

    /**
     * volatile so a thread that sees the field non-null also sees a fully built manager, which the
     * unlocked first check in the creation code relies on.
     */
    public volatile ActivityComponentManager componentHolder;

    /**
     * 0 is navigation, 1 splash and 2 login; any other value is treated like 0 in every switch.
     */
    public final int mode;

    /**
     * Monitor that every creation path of componentHolder locks on.
     */
    public final Object lock;

    /**
     * Set by ActivityInjector on first injection so later context-available dispatches skip it.
     */
    public boolean injected;

    // ---- Construction ----

    /**
     * The splash screen's form (SplashActivity passes no mode): splash injection, mode 1.
     */
    public InjectedComponentActivity() {
        this(1);
    }

    public InjectedComponentActivity(int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.lock = new Object();
                this.injected = false;
                // The cast throws ClassCastException unless the subclass really is a
                // SplashActivity; the other two branches cast the same way.
                addOnContextAvailableListener(new ActivityInjector((SplashActivity) this, 1));
                return;
            case 2:
                this.lock = new Object();
                this.injected = false;
                // Login uses injector mode 3, which ActivityInjector handles in its default
                // branch.
                addOnContextAvailableListener(new ActivityInjector((LoginSignUpActivity) this, 3));
                return;
            default:
                this.lock = new Object();
                this.injected = false;
                // Mode 0 and any unrecognised mode register the navigation injector.
                addOnContextAvailableListener(new ActivityInjector((NavigationBaseActivity) this, 0));
                return;
        }
    }

    // ---- Behavior ----

    private final ActivityComponentManager componentOrCreate() {
        // The unlocked test skips the lock once the manager exists, and the second test under the
        // lock stops two racing threads from each building one.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }

    /**
     * Same lazy creation as componentOrCreate; component() calls it for mode 1.
     */
    private final ActivityComponentManager componentOrCreateAlt() {
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every branch builds the same factory, and a new factory object is made on each call.
        switch (this.mode) {
            case 0:
                ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
                ActivityComponent activityComponent = (ActivityComponent) ComponentUtils.castComponent(ActivityComponent.class, this);
                Objects.requireNonNull(activityComponent);
                // HiltViewModelFactory builds the listed view model classes through the activity's
                // component, using the CompositeHandler made from appComponent and activityScope.
                // It leaves any other class to the default factory passed in. requireNonNull
                // throws NullPointerException if the component cast yields null.
                return new HiltViewModelFactory(ImmutableSet.of("com.torlarel.app.clips.viewmodel.ClipsViewModel", "com.torlarel.app.contacts.ContactsViewModel", "com.torlarel.app.feed.DiscountFeedViewModel", "com.torlarel.app.game.GameViewModel", "com.torlarel.app.inbox.InboxViewModel", "com.torlarel.app.ordering.OrderingViewModel", "com.torlarel.app.store.StoreDataViewModel"), Objects.requireNonNull(defaultViewModelProviderFactory), new CompositeHandler(activityComponent.appComponent, activityComponent.activityScope));
            case 1:
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = super.getDefaultViewModelProviderFactory();
                ActivityComponent activityComponent2 = (ActivityComponent) ComponentUtils.castComponent(ActivityComponent.class, this);
                Objects.requireNonNull(activityComponent2);
                return new HiltViewModelFactory(ImmutableSet.of("com.torlarel.app.clips.viewmodel.ClipsViewModel", "com.torlarel.app.contacts.ContactsViewModel", "com.torlarel.app.feed.DiscountFeedViewModel", "com.torlarel.app.game.GameViewModel", "com.torlarel.app.inbox.InboxViewModel", "com.torlarel.app.ordering.OrderingViewModel", "com.torlarel.app.store.StoreDataViewModel"), Objects.requireNonNull(defaultViewModelProviderFactory2), new CompositeHandler(activityComponent2.appComponent, activityComponent2.activityScope));
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory3 = super.getDefaultViewModelProviderFactory();
                ActivityComponent activityComponent3 = (ActivityComponent) ComponentUtils.castComponent(ActivityComponent.class, this);
                Objects.requireNonNull(activityComponent3);
                return new HiltViewModelFactory(ImmutableSet.of("com.torlarel.app.clips.viewmodel.ClipsViewModel", "com.torlarel.app.contacts.ContactsViewModel", "com.torlarel.app.feed.DiscountFeedViewModel", "com.torlarel.app.game.GameViewModel", "com.torlarel.app.inbox.InboxViewModel", "com.torlarel.app.ordering.OrderingViewModel", "com.torlarel.app.store.StoreDataViewModel"), Objects.requireNonNull(defaultViewModelProviderFactory3), new CompositeHandler(activityComponent3.appComponent, activityComponent3.activityScope));
        }
    }

    /**
     * Returns the activity's single ActivityComponentManager, creating it on the first call. Modes
     * 0 and 1 go through the helpers, and other modes create it inline the same way.
     */
    public final ActivityComponentManager component() {
        switch (this.mode) {
            case 0:
                return componentOrCreate();
            case 1:
                return componentOrCreateAlt();
            default:
                if (this.componentHolder == null) {
                    synchronized (this.lock) {
                        if (this.componentHolder == null) {
                            this.componentHolder = new ActivityComponentManager(this);
                        }
                    }
                }
                return this.componentHolder;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.mode) {
            case 0:
                // ActivityInjector casts this result to ActivityComponent, so the manager must
                // produce that type for injection to work.
                return component().generatedComponent();
            case 1:
                return component().generatedComponent();
            default:
                return component().generatedComponent();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (this.mode) {
            case 0:
                // super.onCreate dispatches the context-available listeners, so ActivityInjector
                // has already injected the fields before the holder is read.
                super.onCreate(bundle);
                // The saved-state holder is wired only when the application hosts a generated
                // component; otherwise tracker stays null.
                if (getApplication() instanceof GeneratedComponentManager) {
                    // Reading the holder here creates the component manager if it does not exist
                    // yet.
                    SavedStateHandleHolder callbackHub = component().getSavedStateHandleHolder();
                    this.tracker = callbackHub;
                    // Extras already set are kept, so only a holder still without them gets this
                    // activity's creation extras.
                    if (callbackHub.isInvalid()) {
                        callbackHub.setExtras(getDefaultViewModelCreationExtras());
                        return;
                    }
                    return;
                }
                return;
            case 1:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder callbackHub2 = component().getSavedStateHandleHolder();
                    this.tracker = callbackHub2;
                    if (callbackHub2.isInvalid()) {
                        callbackHub2.setExtras(getDefaultViewModelCreationExtras());
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder callbackHub3 = component().getSavedStateHandleHolder();
                    this.tracker = callbackHub3;
                    if (callbackHub3.isInvalid()) {
                        callbackHub3.setExtras(getDefaultViewModelCreationExtras());
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onDestroy() {
        switch (this.mode) {
            case 0:
                // tracker is null when the application hosts no generated component, so nothing is
                // cleared then.
                super.onDestroy();
                SavedStateHandleHolder callbackHub = this.tracker;
                if (callbackHub != null) {
                    // Clearing keeps the holder from holding a destroyed activity's state.
                    callbackHub.clear();
                    return;
                }
                return;
            case 1:
                super.onDestroy();
                SavedStateHandleHolder callbackHub2 = this.tracker;
                if (callbackHub2 != null) {
                    callbackHub2.clear();
                    return;
                }
                return;
            default:
                super.onDestroy();
                SavedStateHandleHolder callbackHub3 = this.tracker;
                if (callbackHub3 != null) {
                    callbackHub3.clear();
                    return;
                }
                return;
        }
    }

}
