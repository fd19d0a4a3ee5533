/*
 * Shows a pull-to-refresh list of loyalty cards fetched through the app's remote API, with
 * Hilt-style injection wired by hand. onAttach builds a context wrapper and takes a
 * NotificationRegistrar from the generated component. The injected flag makes that happen once per
 * instance. onCreateView checks every required child view and stores them in a RowBinding.
 * onViewCreated copies those views into fields, wires the adapter and refresh listener, and starts
 * the first load, so injection must have run first because that step dereferences services. A
 * pull-to-refresh repeats the same request through onRefresh with a different callback.
 */
package com.torlarel.app.fragment;

import di.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.util.HiltViewModelHelper;
import app.util.ContextHelper;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.AppRoutes;
import app.core2.TaskCallback;
import app.core2.TypedDelegate;
import app.di2.AppComponent;
import app.list2.RewardsAdapter;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import app.ui.binding.RowBinding;
import app.ui.binding.StatsItemBinding;
import app.wrapper.DelegateHolder;

import com.torlarel.app.customView.LockableViewPager;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;

import java.util.List;

import androidx.viewbinding.ViewBindings;

public class DealsFeedFragment extends androidx.fragment.app.Fragment implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, GeneratedComponentManager<Object>
{
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager from
     * any thread.
     */
    public volatile FragmentComponentManager componentManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public RewardsAdapter adapter;
    public TextView emptyText;
    public NotificationRegistrar services;
    public RowBinding binding;
    public HorizontalSliderItem slider;
    public LockableViewPager viewPager;
    public DelegateHolder model;
    public List items;
    public List extraItems;
    public int selectedIndex;

    public DealsFeedFragment()
    {
        // Delegates to the int constructor, whose implicit super call is followed by the instance
        // initializer that creates lock and clears injected; selectedIndex is set to -1 only after
        // that initializer has run.
        this(0);
        selectedIndex = -1;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // If a wrapper already exists from an earlier attach, the new activity must be the one the
        // wrapper was built for; otherwise the check fails with the message below.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // The injected flag makes this lookup run once per instance even if both onAttach
        // overloads are called.
        if (!this.injected) {
            this.injected = true;
            // Casts the generated component through FragmentTag to AppComponent and takes a
            // registrar from its singleton provider.
            this.services = (NotificationRegistrar) ((AppComponent) (FragmentTag) generatedComponent()).singleton
                    .registrarProvider.get();
        }
    }

    /**
     * Monitor for the synchronized block in generatedComponent.
     */
    public final Object lock;
    /**
     * Result of ContextHelper.isFragmentContextFixBound on the base context; getContext uses it to
     * decide whether to return null when there is no base context.
     */
    public boolean contextInjected;
    public FragmentContextWrapper componentContext;
    public boolean injected;

    {
        lock = new Object();
        injected = false;
    }

    public DealsFeedFragment(int layout)
    {
    }

    public final void ensureInjected()
    {
        // Creates the wrapper only once; later calls keep the first wrapper and the flag computed
        // alongside it.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextInjected = ContextHelper.isFragmentContextFixBound(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        ensureInjected();
        if (!injected) {
            injected = true;
            this.services = (NotificationRegistrar) ((AppComponent) (FragmentTag) generatedComponent()).singleton
                    .registrarProvider.get();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // id holds the ID being checked, so the exception at the end names the first required view
        // that is missing.
        View root = inflater.inflate(2131558528, container, false);
        int id = 2131362761;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131362761);
        if (recyclerView != null) {
            // The root is cast directly, so the layout's root must be a SwipeRefreshLayout; it is
            // passed to RowBinding both as the root and as the refresh layout.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root;
            LockableViewPager pager = (LockableViewPager) ViewBindings.findChildViewById(root, 2131363059);
            if (pager != null) {
                View slider = ViewBindings.findChildViewById(root, 2131363165);
                if (slider != null) {
                    // This child is only required to exist inside the slider; its view is not
                    // kept.
                    if (ViewBindings.findChildViewById(slider, 2131363102) == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(slider.getResources().getResourceName(2131363102)));
                    }
                    StatsItemBinding statsItemBinding = new StatsItemBinding((HorizontalSliderItem) slider, 1);
                    TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131363333);
                    if (textView != null) {
                        binding = new RowBinding(swipeRefreshLayout, recyclerView, swipeRefreshLayout, pager, statsItemBinding, textView, 3);
                        return swipeRefreshLayout;
                    }
                    id = 2131363333;
                } else {
                    id = 2131363165;
                }
            } else {
                id = 2131363059;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated for this fragment receive the injecting
        // context rather than the raw one.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        RowBinding binding = this.binding;
        this.recyclerView = (RecyclerView) binding.primaryView;
        this.emptyText = (TextView) binding.switchView;
        this.refreshLayout = (SwipeRefreshLayout) binding.secondaryView;
        this.slider = (HorizontalSliderItem) ((StatsItemBinding) binding.labelView).root;
        this.viewPager = (LockableViewPager) binding.thumbView;
        // Setup only runs when isAdded() is true. When it is false, the fields are still bound but no
        // adapter or loading is attached.
        if (isAdded()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            this.recyclerView.setLayoutManager(layoutManager);
            this.adapter = new RewardsAdapter(this);
            this.recyclerView.setAdapter(this.adapter);
            this.refreshLayout.setOnRefreshListener(this);
            this.refreshLayout.setColorSchemeColors(Color.parseColor(AppRoutes.primaryColor));
            // Turns the spinner on before the request is sent, so it shows during the first load.
            this.refreshLayout.setRefreshing(true);
            NotificationRegistrar notificationRegistrar = this.services;
            // getClass only forces a null check on services, which onAttach must have set; the API
            // itself comes from the static rtService field.
            notificationRegistrar.getClass();
            TorlarelApi torlarelApi = NotificationRegistrar.rtService;
            if (torlarelApi != null) {
                torlarelApi.getLoyaltyCards().enqueue(new TaskCallback(this));
            } else {
                // If rtService was never assigned, the Kotlin intrinsic throws
                // UninitializedPropertyAccessException and no request is sent.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rtService");
                throw null;
            }
        }
    }

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext()
    {
        // With no base context and the flag false, returns null; otherwise the wrapper is created
        // on demand and returned instead of the base context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureInjected();
        return componentContext;
    }

    @Override
    public final void onRefresh()
    {
        this.services.getClass();
        TorlarelApi torlarelApi =
                NotificationRegistrar.rtService;
        if (torlarelApi != null)
        {
            // Same request as the initial load, but the response goes to a TypedDelegate with
            // selector 23 rather than to TaskCallback.
            torlarelApi.getLoyaltyCards().enqueue(new TypedDelegate(23, this));
        }
        else
        {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
    }
}
