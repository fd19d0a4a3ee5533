/*
 * Hosts the basket ordering screen as a Compose view inside a Hilt fragment. On attach it builds a
 * wrapped context and the component manager once. onCreateView reads the route arguments, asks the
 * fragment-scoped OrderingViewModel to load the basket and installs the Compose content;
 * onDestroyView resets the toolbar. Each load first sets the view model's loading flag with a
 * compare-and-set loop, then launches a coroutine in the view model scope: by order id for
 * receipts, or by location when no route data is given.
 */
package app.ordering.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.ordering.OrderingViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.core.Priority;
import app.core.ScreenState;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OrderingFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Context wrapper built once by ensureHiltContext and returned by getContext; it stays set
     * after detach.
     */
    public android.content.ContextWrapper hiltContext;
    /**
     * Set together with hiltContext; when true, getContext keeps returning the wrapper even while
     * the base context is null.
     */
    public boolean hiltContextReady;
    /**
     * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public String routeAdditionalData;
    public boolean isReceipt;
    public Priority screenType;
    public final Object componentLock = new Object();
    /**
     * Makes the injection step run once, even when both onAttach overloads are called.
     */
    public boolean injected = false;
    /**
     * May be null; onDestroyView checks it before use.
     */
    public final ToolbarUpdater callbacks;
    public final ViewModelLazy orderingViewModel;

    public OrderingFragment(ToolbarUpdater toolbarUpdater) {
        this.callbacks = toolbarUpdater;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(OrderingViewModel.class);
        // Store, factory and extras all come from this fragment, so the view model is scoped to it.
        orderingViewModel = new ViewModelLazy(viewModelClass, this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory; orderingViewModel reaches it
        // through the constructor's method reference.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper hiltContext = this.hiltContext;
        // Fails with IllegalStateException when the fragment is attached again to a different
        // activity than the one its wrapper was built for.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        if (!injected) {
            injected = true;
            ((OrderingCallbacks) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        if (!injected) {
            injected = true;
            ((OrderingCallbacks) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // requireArguments throws IllegalStateException without an arguments bundle; route data
        // and the receipt flag must be read before loadOrder, which depends on both.
        routeAdditionalData = requireArguments().getString("route_additional_data");
        isReceipt = requireArguments().getBoolean("isReceipt");
        String string = requireArguments().getString("SCREEN_TYPE");
        // A missing SCREEN_TYPE argument is null and so also falls back to secondary.
        Priority primary = Priority.PRIMARY;
        // Anything other than the primary screen type's name falls back to secondary.
        screenType = !Intrinsics.areEqual(string, primary.toString()) ? Priority.SECONDARY : primary;
        loadOrder();
        // requireContext goes through the overridden getContext, so the view is built on the Hilt
        // wrapper.
        ComposeView composeView = new ComposeView(requireContext());
        OrderingScreenContent content = new OrderingScreenContent(0, this);
        composeView.setContent(new ComposableLambdaImpl(-1764571050, true, content));
        return composeView;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Cloning the inflater with the fragment's wrapper makes inflation through it use the
        // wrapped context.
        android.content.ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);

        return inflater.cloneInContext(wrapper);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ToolbarUpdater toolbarUpdater = this.callbacks;
        if (toolbarUpdater != null) {
            // Resets the toolbar to the None state with an empty string once the view is gone.
            toolbarUpdater.updateToolbar(ScreenState.None, "");
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read avoids the lock once the manager exists, and
        // the second check inside stops two threads from each creating one.
        if (componentManager == null) {
            Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureHiltContext() {
        if (hiltContext == null) {
            // Uses super.getContext because the overridden getContext calls this method, which
            // would recurse while hiltContext is still null.
            Context context = super.getContext();
            hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void loadOrder() {
        String routeAdditionalData = this.routeAdditionalData;
        ViewModelLazy orderingViewModel = this.orderingViewModel;
        // With route data present, the JSON is parsed but a load starts only in receipt mode;
        // otherwise nothing is loaded here.
        if (routeAdditionalData != null) {
            // Gson throws JsonSyntaxException on malformed text.
            JsonObject asJsonObject = new Gson().fromJson(this.routeAdditionalData, JsonObject.class);
            if (isReceipt) {
                OrderingViewModel viewModel = (OrderingViewModel) orderingViewModel.getValue();
                // A missing order_id makes get return null, and getAsString then throws
                // NullPointerException.
                String orderId = asJsonObject.get("order_id").getAsString();
                Intrinsics.checkNotNullExpressionValue(orderId, "getAsString(...)");
                MutableStateFlow stateHolder;
                Object value;
                // Reads the current state and tries to swap in a copy with loading set and data
                // and error kept (mask 5); if another writer changed it in between, compareAndSet
                // fails and the loop retries with the fresh value.
                do {
                    stateHolder = viewModel.mutableSelection;
                } while (!stateHolder.compareAndSet(value = stateHolder.getValue(),
                        OrderBasketUiState.copy((OrderBasketUiState) value, null, true, null, 5)));
                // Launched in the view model scope, so the load outlives the view and is cancelled
                // only when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> LoadBasketByIdCoroutineKt.loadBasketById(viewModel, orderId, continuation));
            }
        } else {
            // Without route data the basket is loaded by location, after the same loading-flag
            // update.
            OrderingViewModel viewModel = (OrderingViewModel) orderingViewModel.getValue();
            MutableStateFlow stateHolder;
            Object value;
            do {
                stateHolder = viewModel.mutableSelection;
            } while (!stateHolder.compareAndSet(value = stateHolder.getValue(),
                    OrderBasketUiState.copy((OrderBasketUiState) value, null, true, null, 5)));
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> LoadBasketByLocationCoroutineKt.loadBasketByLocation(viewModel, continuation));
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless hiltContextReady was recorded as true; then the
        // existing wrapper is returned.
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        ensureHiltContext();
        return hiltContext;
    }
}
