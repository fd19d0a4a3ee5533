/*
 * Fragment showing a pull-to-refresh list of loyalty activity, with Hilt component wiring.
 * Attaching wraps the context and fetches a NotificationRegistrar from the app component once.
 * Creating the view builds a LoyaltyPointAdapter whose RefreshCallbacks issue the paged requests,
 * hooks up the swipe gesture, and starts the first load. pageIndex is shared with RefreshCallbacks
 * and reset to 0 each time the view is created.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlarel.app.R;

import app.list2.LoyaltyPointAdapter;
import app.list2.PagedAdapter;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import di.FragmentContextWrapper;
import app.di2.AppComponent;
import app.remote.NotificationRegistrar;
import app.runner.EmailCallback;
import androidx.fragment.app.Fragment;
import app.util.ContextHelper;
import app.util.HiltViewModelHelper;

public class RefreshableListFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so the registrar is fetched once, even when both onAttach overloads run for
     * the same attach.
     */
    public boolean injected = false;

    public FragmentContextWrapper componentContext;
    public boolean hasParentContext;

    public int pageIndex = 0;
    public NotificationRegistrar rtService;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The second check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        injectIfNeeded();
        if (!injected) {
            injected = true;
            rtService = (NotificationRegistrar) ((AppComponent) generatedComponent()).singleton.registrarProvider.get();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity throws IllegalStateException; a first attach, or one
        // to the same activity, passes.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        injectIfNeeded();

        if (!injected) {
            injected = true;
            rtService = (NotificationRegistrar) ((AppComponent) generatedComponent()).singleton.registrarProvider.get();
        }
    }

    public final void injectIfNeeded() {
        // The wrapper is built once and reused on later attaches, which the check above limits to
        // one activity.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            hasParentContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and hasParentContext is false; otherwise
        // callers get the wrapper, never the raw context.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that wraps both the inflater and this
        // fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_in_app_notifications, container, false);

        // Reset so a recreated view starts paging from the first page.
        pageIndex = 0;
        refreshLayout = view.findViewById(R.id.swipe_refresh);
        ListView list = view.findViewById(R.id.rt_list);
        PagedAdapter adapter = new LoyaltyPointAdapter(getActivity(), new RefreshCallbacks(this));
        list.setAdapter(adapter);

        refreshLayout.setColorSchemeResources(R.color.theme_primary);
        refreshLayout.setOnRefreshListener(new EmailCallback(this, 29, adapter));
        // Starts the first load without waiting for a swipe; the adapter's callbacks stop the
        // spinner through onLoaded.
        adapter.reload(true, null);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
