package inbox;

import app.bridge.FunctionObserverAdapter;
import app.core.AppRoutes;
import app.core.Priority;
import app.core.ScreenState;
import app.core2.TaskCallback;
import app.ui.binding.ThumbnailItemBinding;
import app.ui2.PaginationScrollListener;
import support.Checks;
import app.util.ContextHelper;
import app.util.HiltViewModelHelper;
import support.LazyFactory;
import app.util.ViewBinder;

import kotlin.jvm.internal.Intrinsics;
import runtime.KClass;
import runtime.Reflection;
import providers.LazyFunction;
import producers.FragmentFunction;
import owners.IndexedFunction;
import viewmodels.ExperimentTask;
import coroutines.RunBlockingHelper;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import components.GeneratedComponentManager;
import holders.HandlerHolder;
import tracking.AppTracker;
import lang.Lazy;
import lang.LazyThreadSafetyMode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.X_2;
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

    public final ExperimentTask viewModelLazy;

    public InboxFragment() {
        // Lazily resolves the view model through this fragment
        IndexedFunction ownerProducer = new IndexedFunction(26, this);
        // Mode NONE skips locking, so the lazy owner must be read from one thread, the main thread
        // here.
        Lazy owner = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new IndexedFunction(27, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(InboxViewModel.class);
        LazyFunction storeProducer = new LazyFunction(7, owner);
        LazyFunction extrasProducer = new LazyFunction(8, owner);
        FragmentFunction factoryProducer = new FragmentFunction(this, 24, owner);
        viewModelLazy = new ExperimentTask(viewModelClass, storeProducer, factoryProducer, extrasProducer);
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
        getViewModel().filterState.j(Integer.valueOf(selectedFilter));

        ((RecyclerView) this.binding.subtitleView).setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager();

        com.bumptech.glide.load.data.l_2 logger = AppTracker.logger;
        Object[] logArgs = new Object[0];
        logger.getClass();
        com.bumptech.glide.load.data.l_2.m(logArgs);
        InboxViewModel viewModel = getViewModel();
        // Loading is set true before the launch so observers show loading before the job starts.
        viewModel.loading.j(Boolean.TRUE);
        RunBlockingHelper.launch(X_2.j(viewModel), null,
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
        ((RecyclerView) this.binding.subtitleView).h(paginationListener);

        InboxViewModel observedModel = this.getViewModel();
        InboxObserver refreshingObserver = new InboxObserver(this, 0);
        // Observers are bound to the view lifecycle, not the fragment, so they stop when the view
        // is destroyed and are not doubled on re-creation.
        observedModel.refreshing.e(this.getViewLifecycleOwner(),
                new FunctionObserverAdapter(5, refreshingObserver));

        observedModel = this.getViewModel();
        InboxObserver emptyVisibleObserver = new InboxObserver(this, 1);
        observedModel.emptyVisible.e(this.getViewLifecycleOwner(),
                new FunctionObserverAdapter(5, emptyVisibleObserver));

        observedModel = this.getViewModel();
        InboxObserver unreadCountObserver = new InboxObserver(this, 2);
        observedModel.unreadCount.e(this.getViewLifecycleOwner(),
                new FunctionObserverAdapter(5, unreadCountObserver));

        observedModel = this.getViewModel();
        InboxObserver notificationsObserver = new InboxObserver(this, 3);
        observedModel.notifications.e(this.getViewLifecycleOwner(),
                new FunctionObserverAdapter(5, notificationsObserver));
    }

    @Override
    public final void onResume() {
        mCalled = true;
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
            contextInjected = ContextHelper.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        FragmentContextWrapper wrapper = componentContext;
        // A retained fragment re-attached to a new activity would keep the old wrapper; this check
        // throws in that case.
        Checks.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The injected flag makes injection run once even though both onAttach overloads can be
        // called.
        if (!injected) {
            injected = true;
            ((InboxInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((InboxInjector) generatedComponent()).getClass();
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
        return HiltViewModelHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
