package inbox;

import app.bridge.FunctionObserverAdapter;
import app.core.AppRoutes;
import app.core.Priority;
import app.core.ScreenState;
import app.core2.TaskCallback;
import app.ui.binding.ThumbnailItemBinding;
import app.ui2.PaginationScrollListener;
import dagger.hilt.internal.Preconditions;
import app.util.ContextHelper;
import app.util.HiltViewModelHelper;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.util.ViewBinder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.async.RunBlockingHelper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import di.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import holders.HandlerHolder;
import tracking.AppTracker;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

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

import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.inbox.InboxViewModel;

import androidx.fragment.app.Fragment;

/**
 * Inbox screen fragment with Hilt injection, pull-to-refresh, paging and observers that link the
 * view model to the views.
 */
public final class InboxFragment extends Fragment implements GeneratedComponentManager {

    public ThumbnailItemBinding binding;
    public int selectedFilter;
    public NotificationAdapter mAdapter;
    public TaskCallback activityRef;
    public ToolbarUpdater navigator;
    public Priority feedType;

    public final ViewModelLazy viewModelLazy;

    public InboxFragment() {
        // Lazily resolves the view model through this fragment
        Function0<Fragment> ownerProducer = () -> this;
        // Mode NONE skips locking, so the lazy owner must be read from one thread, the main thread
        // here.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(InboxViewModel.class);
        Function0 storeProducer = () -> ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        Function0 extrasProducer = () -> owner.getValue() instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        Function0 factoryProducer = () -> owner.getValue() instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelProviderFactory() : getDefaultViewModelProviderFactory();
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root must be the SwipeRefreshLayout; the binding reuses it as both root and refresh
        // view.
        View view = inflater.inflate(2131558502, container, false);
        int id = 2131363054;
        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, 2131363054);
        if (recyclerView != null) {
            SwipeRefreshLayout root = (SwipeRefreshLayout) view;
            TextView emptyView = (TextView) ViewBinder.findChildViewById(view, 2131363396);
            if (emptyView != null) {
                this.binding = new ThumbnailItemBinding(root, recyclerView, root, emptyView, 1);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
            // Reached only when the recycler was found but the empty view was not, so the error
            // names the empty view.
            id = 2131363396;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The filter is pushed before the first load below so the load sees the chosen filter.
        getViewModel().filterState.setValue(Integer.valueOf(selectedFilter));

        ((RecyclerView) this.binding.subtitleView).setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(view.getContext());

        com.bumptech.glide.load.data.l_2 logger = AppTracker.logger;
        Object[] logArgs = new Object[0];
        logger.getClass();
        com.bumptech.glide.load.data.l_2.m(logArgs);
        InboxViewModel viewModel = getViewModel();
        // Loading is set true before the launch so observers show loading before the job starts.
        viewModel.loading.setValue(Boolean.TRUE);
        RunBlockingHelper.launch(ViewModelKt.getViewModelScope(viewModel), null,
                null, new LoadInboxJob(viewModel, null), 3);
        ThumbnailItemBinding screenBinding = this.binding;

        ((SwipeRefreshLayout) screenBinding.iconView)
                .setColorSchemeColors(new int[]{Color.parseColor(AppRoutes.primaryColor)});

        screenBinding = this.binding;
        ((SwipeRefreshLayout) screenBinding.iconView).setOnRefreshListener(new com.instabug.bug.h_2(25, this));

        // The adapter is created per view, after the binding exists, because holders reach the
        // fragment through this handler.
        mAdapter = new NotificationAdapter(new HandlerHolder(3, this));
        ((RecyclerView) binding.subtitleView).setLayoutManager(llm);
        ((RecyclerView) binding.subtitleView).setAdapter(this.mAdapter);

        PaginationScrollListener paginationListener = new PaginationScrollListener(llm, this);
        ((RecyclerView) this.binding.subtitleView).addOnScrollListener(paginationListener);

        InboxViewModel observedModel = this.getViewModel();
        InboxObserver refreshingObserver = new InboxObserver(this, 0);
        // Observers are bound to the view lifecycle, not the fragment, so they stop when the view
        // is destroyed and are not doubled on re-creation.
        observedModel.refreshing.observe(this.getViewLifecycleOwner(),
                new FunctionObserverAdapter(5, refreshingObserver));

        observedModel = this.getViewModel();
        InboxObserver emptyVisibleObserver = new InboxObserver(this, 1);
        observedModel.emptyVisible.observe(this.getViewLifecycleOwner(),
                new FunctionObserverAdapter(5, emptyVisibleObserver));

        observedModel = this.getViewModel();
        InboxObserver unreadCountObserver = new InboxObserver(this, 2);
        observedModel.unreadCount.observe(this.getViewLifecycleOwner(),
                new FunctionObserverAdapter(5, unreadCountObserver));

        observedModel = this.getViewModel();
        InboxObserver notificationsObserver = new InboxObserver(this, 3);
        observedModel.notifications.observe(this.getViewLifecycleOwner(),
                new FunctionObserverAdapter(5, notificationsObserver));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (navigator != null) {
            ScreenState state;
            // A PRIMARY feed shows the default toolbar; any other type, including null, shows the
            // pushed style.
            if (feedType == Priority.PRIMARY) {
                state = ScreenState.Default;
            } else {
                state = ScreenState.Pushed;
            }

            this.navigator.updateToolbar(state, "Inbox");
        }
    }

    // Dagger Hilt boilerplate
    public FragmentContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * Volatile, so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    public final InboxViewModel getViewModel() {
        return (InboxViewModel) viewModelLazy.getValue();
    }

    @Override
    public final Object generatedComponent() {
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
    public final Context getContext() {
        // Returns null only when there is no base context and none was ever injected; otherwise
        // the wrapped context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureContext();
            return componentContext;
        }
    }

    public final void ensureContext() {
        // The wrapper is built once and reused, so repeated calls keep the same component context.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextInjected = ContextHelper.isFragmentContextFixBound(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // A retained fragment re-attached to a new activity would keep the old wrapper; this check
        // throws in that case.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The injected flag makes injection run once even though both onAttach overloads can be
        // called.
        if (!injected) {
            injected = true;
            generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The hosting activity, reached by the rows (NotificationClickListener) and the unread
        // count observer (InboxObserver kind 2).
        activityRef = new TaskCallback((Object) requireActivity());
        if (!injected) {
            injected = true;
            generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so views inflated by this fragment get the component-aware
        // context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can build injected view models, falling back to the
        // default one.
        return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }


    /** Loads the notifications again (the pull to refresh, com.instabug.bug.h_2 kind 25), as the first load does. */
    public final void reload() {
        InboxViewModel viewModel = getViewModel();
        viewModel.loading.setValue(Boolean.TRUE);
        RunBlockingHelper.launch(ViewModelKt.getViewModelScope(viewModel), null,
                null, new LoadInboxJob(viewModel, null), 3);
    }
}
