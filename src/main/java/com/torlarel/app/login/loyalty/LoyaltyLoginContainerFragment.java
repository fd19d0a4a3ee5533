/*
 * Builds the loyalty login screen as a tabbed view pager under a header image, all configured from
 * the session's loyalty config, and watches the activity's content view for global layout changes.
 * The Hilt plumbing works as a chain: each onAttach overload calls ensureInjected to create the
 * context wrapper, generatedComponent lazily creates the component manager, and getContext hands
 * out the wrapper. onCreate must load loyaltyConfig before onCreateView and onResume read it. The
 * layout listener added in onCreateView is removed in onDestroyView, and onResume pushes toolbar
 * state only when host is set.
 */
package com.torlarel.app.login.loyalty;

import app.core.AppRoutes;
import app.core.SessionStore;
import app.core.Priority;
import app.core.ScreenState;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import di.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.customView.LockableViewPager;
import com.torlarel.app.model.LoyaltyConfig;

import runnables.MultiTaskRunnable;

import app.ui.binding.RowBinding;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import loginflow.LoyaltyLoginContainerFragment_GeneratedInjector;
import app.login.LoyaltyPagerAdapter;

import app.ui3.DispatchingCallback;

import viewport.ViewportListener;


import app.util.ContextHelper;
import app.util.HiltViewModelHelper;
import dagger.hilt.internal.Preconditions;
import app.util.ViewBinder;

import androidx.fragment.app.Fragment;

public class LoyaltyLoginContainerFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created once by ensureInjected and then returned by getContext; onAttach compares its
     * activity against the one being attached.
     */
    public FragmentContextWrapper contextProvider;
    /**
     * Lets getContext keep returning the wrapper even after the superclass context has become
     * null.
     */
    public boolean contextIsHilt;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully constructed manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * onResume skips all toolbar updates while this is null.
     */
    public ToolbarUpdater host;
    /**
     * PRIMARY gives the Default toolbar state in onResume; any other value, including null, gives
     * Pushed.
     */
    public Priority loginMode;
    public LoyaltyConfig loyaltyConfig;
    public int pageIndex;
    public RowBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Makes the injector cast run once, even when both onAttach overloads are called for the same
     * attach.
     */
    public boolean injected = false;
    /**
     * Kept so onDestroyView unregisters the listener from the same view it was added to.
     */
    private View keyboardRoot;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models obtained through this fragment come from
        // the Hilt helper.
        return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextProvider;
        // Passes while no wrapper exists yet or the wrapper belongs to this activity; attaching
        // again to a different activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs before the injected check so contextProvider exists before generatedComponent is
        // first used.
        ensureInjected();
        if (!injected) {
            injected = true;
            ((LoyaltyLoginContainerFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!injected) {
            injected = true;
            ((LoyaltyLoginContainerFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreateView and onResume dereference this config without a null check, so they depend
        // on this call returning one.
        loyaltyConfig = SessionStore.getLoyaltyConfig();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(2131558510, group, false);
        // i always holds the ID currently being looked up, so the exception at the end names the
        // first view that is missing.
        int i = 2131362789;
        LockableViewPager pager = (LockableViewPager) ViewBinder.findChildViewById(view, 2131362789);
        if (pager != null) {
            i = 2131362793;
            TabLayout tabLayout = (TabLayout) ViewBinder.findChildViewById(view, 2131362793);
            if (tabLayout != null) {
                i = 2131362794;
                FrameLayout frame = (FrameLayout) ViewBinder.findChildViewById(view, 2131362794);
                if (frame != null) {
                    i = 2131362800;
                    ImageView headerImage = (ImageView) ViewBinder.findChildViewById(view, 2131362800);
                    if (headerImage != null) {
                        ScrollView root;
                        ScrollView scrollView = root = (ScrollView) view;
                        // The binding's generic slots map as primaryView=pager, secondaryView=tabs,
                        // labelView=header image, switchView=the root scroll view.
                        this.binding = new RowBinding(root, pager, tabLayout, frame, headerImage, scrollView, 2);
                        LoyaltyPagerAdapter adapter = new LoyaltyPagerAdapter(getChildFragmentManager(), 1);
                        ((LockableViewPager) this.binding.primaryView).setAdapter(adapter);
                        // Only a gate default equal to "login" opens the pager on index 1; any
                        // other value, including null, leaves it on the first page.
                        if (loyaltyConfig.getLoyaltyGateDefault() != null && Objects.equals(loyaltyConfig.getLoyaltyGateDefault(), "login")) {
                            ((LockableViewPager) this.binding.primaryView).setCurrentItem(1);
                        }
                        ((ScrollView) this.binding.switchView).setSmoothScrollingEnabled(true);
                        ((ImageView) this.binding.labelView).post(new MultiTaskRunnable(23, this));
                        // Without an activity no listener is registered, and onDestroyView then
                        // finds nothing to remove.
                        if (getActivity() != null) {
                            FragmentActivity activity = getActivity();
                            DispatchingCallback keyboardCallback = new DispatchingCallback(3, this);
                            // Watch the activity's content view for layout changes
                            View childAt = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                            keyboardRoot = childAt;
                            keyboardListener = new ViewportListener(activity, childAt, keyboardCallback);
                            childAt.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
                        }
                        ((TabLayout) this.binding.secondaryView).setTabTextColors(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                        ((TabLayout) this.binding.secondaryView).setSelectedTabIndicatorColor(Color.parseColor(AppRoutes.primaryColor));
                        RowBinding binding = this.binding;
                        ((TabLayout) binding.secondaryView).setupWithViewPager((LockableViewPager) binding.primaryView);
                        // A zero ratio falls back to 0.4, so a 1080 px wide screen gives a 432 px
                        // header, while a ratio of 0.5 gives 540 px.
                        float heightRatio = loyaltyConfig.getLoginHead().getHeightRatio().floatValue() == 0.0F ? 0.4F
                                : loyaltyConfig.getLoginHead().getHeightRatio().floatValue();
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((ImageView) this.binding.labelView).getLayoutParams();
                        // -1 is MATCH_PARENT, so the header spans the full width.
                        layoutParams.width = -1;
                        layoutParams.height = Math.round(getResources().getDisplayMetrics().widthPixels * heightRatio);
                        ((ImageView) this.binding.labelView).setLayoutParams(layoutParams);
                        // A null or empty image source hides the header, even though its height
                        // was already set above.
                        if (loyaltyConfig.getLoginHead().getImgSrc() != null && !loyaltyConfig.getLoginHead().getImgSrc().isEmpty()) {
                            Glide.with(this).load(loyaltyConfig.getLoginHead().getImgSrc())
                                    .into((ImageView) this.binding.labelView);
                        } else {
                            ((ImageView) this.binding.labelView).setVisibility(View.GONE);
                        }
                        return (ScrollView) this.binding.root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the fragment's context wrapper gives views inflated by this
        // fragment that context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Both may be null when no activity was present in onCreateView.
        if (keyboardRoot != null && keyboardListener != null) {
            keyboardRoot.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        // Cleared so the fragment does not keep the old view tree alive after its view is
        // destroyed.
        keyboardRoot = null;
        keyboardListener = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ToolbarUpdater host = this.host;
        if (host != null) {
            host.updateToolbar(loginMode == Priority.PRIMARY ? ScreenState.Default : ScreenState.Pushed, loyaltyConfig.getTitle());
            ToolbarUpdater toolbarUpdater = this.host;
            // If the preference has never been written, it reads as false.
            boolean forceLogin = SessionStore.prefs.getBoolean("force_loyalty_login", false);
            toolbarUpdater.activity.toolbar.setSignupMode(forceLogin);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager, guarded for concurrent access
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureInjected() {
        // Only the first call builds the wrapper, so later attaches keep the same instance that
        // onAttach checks.
        if (contextProvider == null) {
            Context context = super.getContext();
            contextProvider = new FragmentContextWrapper(context, this);
            contextIsHilt = ContextHelper.isFragmentContextFixBound(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and the context was not bound through
        // the Hilt fix; otherwise it returns the wrapper.
        if (super.getContext() == null && !contextIsHilt) {
            return null;
        }
        ensureInjected();
        return contextProvider;
    }
}
