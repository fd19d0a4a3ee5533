/*
 * Hosts the car-wash receipts screen: a pager that does not swipe, with Wash Codes and Monthly
 * Payments tabs whose pages come from WashTabPagerAdapter. It manages its own Hilt component. On
 * attach it wraps its context in a FragmentContextWrapper, lazily creates a
 * FragmentComponentManager, and pulls the API service and the LocationManager from the singleton
 * component. ReceiptActions later reads both through this fragment. getContext and
 * onGetLayoutInflater hand out the wrapped context.
 */
package app.carwash;

import app.core.AppRoutes;
import app.core.LabeledCount;
import app.core.ScreenState;
import app.di2.AppComponent;
import app.di2.SingletonComponent;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import di.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import app.remote.TorlarelApi;
import location.LocationManager;
import app.util.ContextHelper;
import app.util.HiltViewModelHelper;
import dagger.hilt.internal.Preconditions;
import app.util.ViewBinder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.R;
import com.torlarel.app.customView.LockableViewPager;
import com.torlarel.app.activity.ToolbarUpdater;

import java.util.ArrayList;

public final class WashTabsFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Optional toolbar host; null after the no-argument constructor, in which case onResume builds
     * one from the activity.
     */
    public final ToolbarUpdater activityListener;
    public TorlarelApi service;
    public LocationManager paymentHelper;
    public FragmentContextWrapper componentContext;
    /**
     * Set in initContext from ContextHelper; lets getContext return the wrapper even when the base
     * context is null.
     */
    public boolean hasComponentContext;
    /**
     * Guards inject so the providers are read only once, even when attach runs more than once.
     */
    public boolean componentInjected = false;

    public WashTabsFragment() {
        this(null);
    }

    public WashTabsFragment(ToolbarUpdater onToolBarChangeListener) {
        this.activityListener = onToolBarChangeListener;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through HiltViewModelHelper, so this fragment's view models
        // are created through Hilt.
        return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Checked before initContext, whose null guard would otherwise keep a wrapper built for an
        // earlier activity without notice.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // androidx's onAttach(Context) also calls onAttach(Activity), so this pair can run twice
        // per attach; both steps ignore repeats.
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.rewards_tabs_layout, viewGroup, false);
        // i tracks the id being looked up, for the exception at the end.
        int i = R.id.rewardsTabLayoutViewPager2;
        LockableViewPager lockableViewPager = (LockableViewPager) ViewBinder.find(inflate, R.id.rewardsTabLayoutViewPager2);
        if (lockableViewPager != null) {
            i = R.id.settignsTabLayout;
            TabLayout tabLayout = (TabLayout) ViewBinder.find(inflate, R.id.settignsTabLayout);
            if (tabLayout != null) {
                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                tabLayout.setBackgroundColor(Color.parseColor(AppRoutes.primaryColor));
                // Swiping is turned off; setupWithViewPager below lets tab taps switch pages.
                lockableViewPager.setPagingEnabled(false);
                ArrayList arrayList = new ArrayList(3);
                // count is the page type that WashTabPagerAdapter.getItem reads: 0 gives codes and
                // 1 gives payments.
                arrayList.add(new LabeledCount("Wash Codes", 0));
                arrayList.add(new LabeledCount("Monthly Payments", 1));
                // The child fragment manager owns the page fragments, so they follow this
                // fragment's lifecycle.
                lockableViewPager.setAdapter(new WashTabPagerAdapter(this, getChildFragmentManager(), arrayList));
                tabLayout.setupWithViewPager(lockableViewPager);
                return relativeLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this inflater get the FragmentContextWrapper as their context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        ToolbarUpdater listener = this.activityListener;
        // Fallback for the no-argument constructor, which the system uses when it recreates the
        // fragment.
        if (listener == null && getActivity() instanceof com.torlarel.app.activity.NavigationBaseActivity) {
            listener = new ToolbarUpdater((com.torlarel.app.activity.NavigationBaseActivity) getActivity());
        }
        if (listener != null) {
            listener.updateToolbar(ScreenState.Pushed, "Receipts");
        }
    }

    /**
     * Created lazily by generatedComponent with double-checked locking; volatile makes the
     * finished instance visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContext() {
        if (this.componentContext == null) {
            // Built once. It reads Fragment's own getContext, because the override below calls
            // initContext and would recurse.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.hasComponentContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }
    }

    public final void inject() {
        if (!this.componentInjected) {
            this.componentInjected = true;
            // The generated component must implement ReceiptsComponentOwner and be an
            // AppComponent, or these casts throw ClassCastException.
            SingletonComponent singletonC = ((AppComponent) (ReceiptsComponentOwner) generatedComponent()).singleton;
            // These fill the fields that ReceiptActions reads as tabsFragment.service and
            // tabsFragment.paymentHelper.
            this.service = (TorlarelApi) singletonC.endpointProvider.get();
            this.paymentHelper = (LocationManager) singletonC.contextHelperProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns the wrapper whenever there is a base context or the bound flag is set, building
        // it on demand.
        if (super.getContext() != null || this.hasComponentContext) {
            initContext();
            return this.componentContext;
        }
        // Before attach, with the flag unset, no context is available.
        return null;
    }
}
