/*
 * Hosts a Compose screen for one ordering item inside Hilt's fragment component setup. Attaching
 * builds a wrapped component context and runs injection once. onCreateView reads JSON route data
 * for the item id and edit flag, updates the view model's state, and launches section loading in
 * the view model scope. It then picks the screen type from the arguments and returns a ComposeView
 * whose content refers back to this fragment. On destroy, the toolbar is reset through the
 * listener, if one was given.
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
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.ordering.OrderingViewModel;

import android.content.ContextWrapper;
import android.os.Vibrator;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.core.Priority;
import app.core.ScreenState;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import dagger.hilt.internal.Preconditions;

public final class OrderingItemFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built once by initializeComponentContext and returned by getContext from then on.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext still returns the wrapper after the base fragment context has become
     * null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked lock in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from the route data in onCreateView; left null when that argument is absent.
     */
    public String itemId;
    public boolean edit;
    /**
     * PRIMARY only when the SCREEN_TYPE argument equals Priority.PRIMARY's string form; a missing
     * or different value gives SECONDARY.
     */
    public Priority screenType;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads can run, and this flag keeps injection to a single pass.
     */
    public boolean injected = false;
    /**
     * May be null, so onDestroy checks it before use.
     */
    public final ToolbarUpdater listener;
    public final ViewModelLazy viewModel$delegate;
    public final Lazy vibrator;

    public OrderingItemFragment(ToolbarUpdater listener) {
        this.listener = listener;
        // The view model is created lazily on first getViewModel() and comes from this fragment's
        // store and factory.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OrderingViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
        // requireContext runs on first access, so the vibrator must first be read while the
        // fragment is attached, or it throws.
        vibrator = LazyKt.lazy(() -> (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Reattaching to a different activity fails here, because the stored wrapper is bound to
        // the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Member injection through the generated component
            ((OrderingCallbacks) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Member injection through the generated component
            ((OrderingCallbacks) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // requireArguments throws if the fragment has no arguments bundle; a missing key only
        // skips the loading block.
        String string = requireArguments().getString("route_additional_data");
        if (string != null) {
            JsonObject jsonObject = new Gson().fromJson(string, JsonObject.class);
            // item_id is required: JsonObject.get returns null for a missing key, and getAsString
            // then throws.
            this.itemId = jsonObject.get("item_id").getAsString();
            JsonElement editElement = jsonObject.get("edit");
            // A missing edit key defaults to false, so {"item_id":"7"} opens the item with edit
            // false.
            this.edit = editElement != null ? editElement.getAsBoolean() : false;
            OrderingViewModel model = getViewModel();
            String itemId = this.itemId;
            if (itemId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemId");
                throw null;
            }
            boolean edit = this.edit;
            MutableStateFlow uiStateFlow;
            Object value;
            // Atomically replace the UI state with an updated copy
            do {
                uiStateFlow = model.mutableState;
            } while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(), OrderItemUiState.copy((OrderItemUiState) value, null, null, null, true, false, null, null, 119)));
            // Uses the local copies of itemId and edit, so the coroutine keeps the values read
            // here; the view model scope ties the load to the view model's life.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadItemSectionsCoroutineKt.loadItemSections(model, edit, itemId, continuation));
        }
        String screenTypeName = requireArguments().getString("SCREEN_TYPE");
        Priority primary = Priority.PRIMARY;
        // For example, null or any string other than primary.toString() selects SECONDARY.
        screenType = !Intrinsics.areEqual(screenTypeName, primary.toString()) ? Priority.SECONDARY : primary;
        ComposeView view = new ComposeView(requireContext());
        OrderingScreenContent content = new OrderingScreenContent(1, this);
        view.setContent(new ComposableLambdaImpl(-330937518, true, content));
        return view;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the Hilt wrapper, so views inflated through it get the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ToolbarUpdater listener = this.listener;
        if (listener != null) {
            // Clears the toolbar state with an empty title when the fragment goes away.
            listener.updateToolbar(ScreenState.None, "");
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checks once without the lock and once more inside it, so concurrent callers create only
        // one manager.
        if (componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final OrderingViewModel getViewModel() {
        return (OrderingViewModel) viewModel$delegate.getValue();
    }

    /**
     * Only the first call creates the wrapper; later calls do nothing.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the fix is disabled, and then the existing wrapper is
        // returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
