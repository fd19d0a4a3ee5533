/*
 * Fragment for the subscription-selection screen, wired for Hilt. `onAttach` wraps the context
 * once and injects the API and location manager once. `onCreateView` shows a progress bar and
 * starts the loader. `onResume` sets the toolbar title and chooses the toolbar state from the
 * subscription type. The component manager is created lazily under a lock, and `getContext`
 * returns the wrapped context rather than the base one.
 */
package app.carwash;

import app.core.Priority;
import app.core.ScreenState;
import app.di2.AppComponent;
import app.di2.SingletonComponent;
import app.remote.TorlarelApi;
import location.LocationManager;
import app.ui.binding.ListBinding;
import app.util.ContextHelper;
import app.util.HiltViewModelHelper;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import di.FragmentContextWrapper;

import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.model.SubscriptionData;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionFragment3 extends Fragment implements GeneratedComponentManager {
    /**
     * Null when the fragment is made through the no-argument constructor, in which case `onResume`
     * leaves the toolbar alone.
     */
    public final ToolbarUpdater activityHost;
    public ListBinding binding;
    /**
     * Guards creation of `componentManager`, so concurrent callers of `generatedComponent` end up
     * with one manager.
     */
    public final Object componentLock;
    public FragmentContextWrapper componentContext;
    /**
     * Declared volatile so the unlocked first check in `generatedComponent` sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public LocationManager dataSource;
    /**
     * Taken from the base context when the wrapper is first made. It lets `getContext` return the
     * wrapper even when the base context is null.
     */
    public boolean hiltContextReady;
    public boolean unusedFlag;
    /**
     * Makes `injectDependencies` run its body once per instance, even though both `onAttach`
     * overloads call it.
     */
    public boolean injected;
    public final SubscriptionData subscriptionData;
    public final Priority subscriptionType;
    public TorlarelApi subscriptionPresenter;
    public final SubscriptionSelectListener listener;
    // Set once an active package is seen while loading the list.
    public boolean showPurchased;

    /**
     * A public no-argument constructor is required for the framework to re-create fragments. Here
     * every argument is null.
     */
    public SubscriptionFragment3() {
        this(null, null, null, null);
    }

    public SubscriptionFragment3(ToolbarUpdater toolbarUpdater, SubscriptionData subscriptionData, Priority priority, SubscriptionSelectListener subscriptionSelectListener) {
        super();
        this.componentLock = new Object();
        this.injected = false;
        this.activityHost = toolbarUpdater;
        this.subscriptionData = subscriptionData;
        this.subscriptionType = priority;
        this.listener = subscriptionSelectListener;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // If a wrapper already exists, the activity behind it must be the one now attaching;
        // otherwise `checkState` throws with this message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectHiltIfNeeded();
        injectDependencies();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectHiltIfNeeded();
        injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is not attached to `viewGroup` here; the returned root is attached by the
        // framework.
        View inflate = layoutInflater.inflate(2131558526, viewGroup, false);
        this.binding = ListBinding.bindRecycler(inflate);
        ((ProgressBar) this.binding.contentView).setVisibility(View.VISIBLE);
        SubscriptionLoaderKt.launchSubscriptionLoad(this);
        ListBinding listBinding = this.binding;
        // Kotlin-style check: if `bindRecycler` gave null, an uninitialized-property exception is
        // thrown instead of returning a view.
        if (listBinding != null) {
            FrameLayout root = (FrameLayout) listBinding.rootGroup;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the wrapper as their context instead of the plain
        // one.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        ToolbarUpdater toolbarUpdater = this.activityHost;
        if (toolbarUpdater != null) {
            // `PRIMARY` shows the `Default` toolbar state. Every other type, null included, shows
            // `Pushed`.
            toolbarUpdater.updateToolbar(this.subscriptionType == Priority.PRIMARY ? ScreenState.Default : ScreenState.Pushed, "Select Your Subscription");
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the check is
        // repeated inside it.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectHiltIfNeeded() {
        // Only the first call creates the wrapper and reads `hiltContextReady`. Later calls change
        // nothing.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.hiltContextReady = ContextHelper.isFragmentContextFixBound(super.getContext());
        }
    }

    public final void injectDependencies() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Runs after `injectHiltIfNeeded` in both `onAttach` overloads. It reads both providers
        // from the singleton component.
        SingletonComponent app = ((AppComponent) (SubscriptionEntryPoint) generatedComponent()).singleton;
        this.subscriptionPresenter = (TorlarelApi) app.endpointProvider.get();
        this.dataSource = (LocationManager) app.contextHelperProvider.get();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the fix flag is false. In every
        // other case it ensures the wrapper exists and returns it.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        injectHiltIfNeeded();
        return this.componentContext;
    }
}
