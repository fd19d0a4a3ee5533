package app.ordering.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.ordering.OrderingViewModel;

import callbacks.FragmentLambda;

import componentapi.GeneratedComponentManager;

import componentmanagers.FragmentComponentManager;
import componentmanagers.FragmentContextWrapper;

import composelambdas.ComposableLambdaHolder;

import composeui.ComposeHostView;

import app.core.Priority;
import core.ToolbarMode;

import coroutines.RunBlockingHelper;

import flows.StateCell;

import androidx.fragment.app.Fragment;

import json.JsonElement;
import json.JsonHelper;
import json.JsonObject;

import kotlinbase.LazyMode;
import kotlinbase.LazyValue;

import kotlin.jvm.internal.Intrinsics;
import kotlininternal.KotlinClassRef;
import kotlininternal.PropertyReflection;

import lazyimpl.SyncLazy;

import producers.OwnerProducerLambda;

import runtime.FactoryProducerLambda;

import app.util.ContextHelper;
import app.util.HiltViewModelHelper;
import util.LazyFactory;
import dagger.hilt.internal.Preconditions;

import viewmodel.LazyViewModel;

import viewmodels.ViewModelOwnerLambda;

/**
 * Hilt-style fragment that shows one ordering item in a Compose view; it builds its component
 * context and injects members once on attach.
 */
public final class OrderingItemFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public String itemId;
    public boolean edit;
    public Priority screenType;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ToolbarUpdater listener;
    public final LazyViewModel viewModel$delegate;
    public final SyncLazy lazyHolder;

    /**
     * The listener may be null; onDestroy only resets the toolbar when one was given.
     */
    public OrderingItemFragment(ToolbarUpdater listener) {
        this.listener = listener;
        OwnerProducerLambda ownerProducer = new OwnerProducerLambda(19, this);
        LazyValue owner = LazyFactory.lazyWithMode(LazyMode.NONE, new OwnerProducerLambda(20, ownerProducer));
        KotlinClassRef viewModelClass = PropertyReflection.getOrCreateKotlinClass(OrderingViewModel.class);
        ViewModelOwnerLambda storeProducer = new ViewModelOwnerLambda(11, owner);
        ViewModelOwnerLambda extrasProducer = new ViewModelOwnerLambda(12, owner);
        FactoryProducerLambda factoryProducer = new FactoryProducerLambda(this, 2, owner);
        // The view model is created lazily on first getViewModel() and comes from the store and
        // factory of the lazily resolved owner.
        viewModel$delegate = new LazyViewModel(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        lazyHolder = LazyFactory.lazyOf(new FragmentLambda(11, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this fragment.
        return HiltViewModelHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttachToActivity(Activity activity) {
        called = true;
        FragmentContextWrapper componentContext = this.componentContext;
        // A retained fragment re-attached to another activity would keep a wrapper around the old
        // one, so attaching with a different activity fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag makes injection happen once even though both attach paths run it.
        if (!injected) {
            injected = true;
            // Member injection through the generated component
            ((OrderingItemFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Member injection through the generated component
            ((OrderingItemFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Without route data no item is loaded and the view model state is left unchanged.
        String string = requireArguments().getString("route_additional_data");
        if (string != null) {
            JsonObject jsonObject = (JsonObject) new JsonHelper().fromJson(JsonObject.class, string);
            // A missing "item_id" key fails on the null element, while a missing "edit" key
            // defaults to false.
            this.itemId = jsonObject.get("item_id").getAsString();
            JsonElement editElement = jsonObject.get("edit");
            this.edit = editElement != null ? editElement.getAsBoolean() : false;
            OrderingViewModel model = getViewModel();
            String itemId = this.itemId;
            if (itemId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemId");
                throw null;
            }
            boolean edit = this.edit;
            StateCell uiStateFlow;
            Object value;
            // Atomically replace the UI state with an updated copy
            do {
                uiStateFlow = model.uiStateFlow;
            } while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(), OrderItemUiState.copy((OrderItemUiState) value, null, null, null, true, false, null, null, 119)));
            // Loading runs in the view model scope, so it outlives this view and is cancelled with
            // the view model.
            RunBlockingHelper.launch(ViewModelKt.getViewModelScope(model), null, null, new LoadItemCoroutine(edit, model, itemId, null), 3);
        }
        String screenTypeName = requireArguments().getString("SCREEN_TYPE");
        Priority primary = Priority.PRIMARY;
        // Any value other than the exact PRIMARY name, null included, gives SECONDARY.
        screenType = !Intrinsics.areEqual(screenTypeName, primary.toString()) ? Priority.SECONDARY : primary;
        ComposeHostView view = new ComposeHostView(requireContext());
        FragmentContentLambda content = new FragmentContentLambda(1, this);
        view.setContent(new ComposableLambdaHolder(-330937518, content, true));
        return view;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the component context, so view injection finds this fragment's
        // component.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onDestroy() {
        called = true;
        ToolbarUpdater listener = this.listener;
        if (listener != null) {
            // Clears the toolbar this screen set up when the fragment goes away.
            listener.updateToolbar(ToolbarMode.None, "");
        }
    }

    /**
     * Double-checked locking; the volatile field makes the created manager visible to other
     * threads.
     */
    @Override
    public final Object generatedComponent() {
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

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            // Runs only on the first call, so the wrapper and the flag follow the first context
            // seen.
            disableGetContextFix = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached, null is returned unless the fix is disabled, in which case the stale
        // wrapper is still handed out.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
