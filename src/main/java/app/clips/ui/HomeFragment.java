/*
 * Fragment that hosts the clips screen as a ComposeView and gets its AppDataStore through a
 * Hilt-generated component. Either onAttach overload wraps the context once and then injects once.
 * This must happen before onCreateView, because BottomBarContent reads sessionStore during
 * composition. The component manager is created lazily under componentLock, and getContext and the
 * layout inflater hand out FragmentContextWrapper instances instead of the raw context.
 * activityCallbacks and backCallback are fixed at construction and may be null; when they are,
 * navigation and the toolbar reset are skipped.
 */
package app.clips.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import storage.AppDataStore;
import app.di2.AppComponent;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import di.FragmentContextWrapper;
import app.navigation.WebViewListener;
import androidx.compose.ui.platform.ComposeView;
import app.core.ScreenState;
import app.util.ContextHelper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.torlarel.app.activity.NavigationCallbacks2;
import com.torlarel.app.activity.ToolbarUpdater;

public final class HomeFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean hasBaseContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public AppDataStore sessionStore;
    public final Object componentLock;
    public boolean injected;
    public final WebViewListener backCallback;
    public final NavigationCallbacks2 activityCallbacks;

    public HomeFragment() {
        // Flags 3 has bit 1 set, so this ends with both callbacks null.
        this(null, 3);
    }

    public HomeFragment(WebViewListener backCallback, NavigationCallbacks2 activityCallbacks) {
        super();
        this.componentLock = new Object();
        this.injected = false;
        this.backCallback = backCallback;
        this.activityCallbacks = activityCallbacks;
    }

    public HomeFragment(ToolbarUpdater toolbarUpdater, int flags) {
        // Bit 1 of flags replaces toolbarUpdater with null: flags 0 keeps it, while flags 1 or 3
        // drops it.
        this((flags & 1) != 0 ? null : toolbarUpdater, null);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentManager;
        // Fails when a later attach brings a different activity from the one the existing wrapper
        // holds; the first attach passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ComposeView view = new ComposeView(requireContext());
        BottomBarContent content = new BottomBarContent(this);
        // Each time the composition runs, it reads sessionStore and the fragment arguments through
        // BottomBarContent.
        view.setContent(ComposableLambdaKt.composableLambdaInstance(-534576411, true, content));
        return view;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the parent inflater with a context wrapper built from it and this fragment, so
        // views inflated here see the wrapped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Resets the toolbar to ScreenState.None with an empty title when a callback was supplied;
        // the cast requires backCallback to be a ToolbarUpdater.
        if (this.backCallback != null) {
            ((ToolbarUpdater) this.backCallback).updateToolbar(ScreenState.None, "");
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field allows the unlocked read, and the second
        // check under the lock keeps two threads from creating separate managers.
        if (this.generatedComponentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void ensureContext() {
        // Runs once; later calls keep the first wrapper even if the fragment's context changes.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new FragmentContextWrapper(context, this);
            // Recorded so that getContext can still hand out the wrapper after the base context is
            // gone.
            this.hasBaseContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // The flag is set first, so a repeated onAttach does not inject again.
            this.injected = true;
            this.sessionStore = (AppDataStore) ((AppComponent) (ScreenMarker) generatedComponent()).singleton.appDataStoreProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and none was recorded when the wrapper
        // was made.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContext();
        return this.componentManager;
    }
}
