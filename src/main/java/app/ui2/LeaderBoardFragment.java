/*
 * Screen that shows a paged leaderboard list and gets its network registrar through Hilt component
 * injection. Attaching creates the wrapped context and injects rtService. onCreateView inflates
 * the layout and checks that every required view is present. onViewCreated then wires the
 * RecyclerView, adapter, pagination listener and buttons, and it requests the first page through
 * loadLeaderBoard, whose callback receives this fragment. onResume updates the toolbar through the
 * listener given at construction, and the component manager is created lazily under a lock.
 */
package app.ui2;

import app.core.AppRoutes;
import app.core.DialogHelper;
import app.core.Priority;
import app.core.ScreenState;
import app.di2.AppComponent;
import app.remote.TorlarelApi;
import app.remote.NotificationRegistrar;
import app.ui.binding.RowBinding;
import app.util.ContextHelper;
import app.util.HiltViewModelHelper;
import dagger.hilt.internal.Preconditions;
import app.util.ViewBinder;
import app.navigation.WebViewListener;
import com.torlarel.app.R;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.fragment.ClickDispatcher;
import com.torlarel.app.model.LeaderBoardData;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import di.FragmentContextWrapper;
import androidx.fragment.app.Fragment;
import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LeaderBoardFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Created by loadLeaderBoard only when leagueId is 0.
     */
    public Dialog progressDialog;
    /**
     * Null when the fragment is built with the no-argument constructor, and in that case onResume
     * skips the toolbar update.
     */
    public final WebViewListener listener;
    /**
     * Set in onCreateView, and onViewCreated throws if it is still null.
     */
    public RowBinding binding;

    /**
     * The first loadLeaderBoard call passes this value, 20, as its offset argument.
     */
    public final int pageSize = 20;
    public LeaderBoardAdapter lAdapter;

    /**
     * Sent with each request, and while it is 0 a progress dialog is shown during loading.
     */
    public int leagueId = 0;
    public boolean loading, loaded;
    /**
     * Injected once by injectService, and loadLeaderBoard throws if it is null.
     */
    public NotificationRegistrar rtService;

    public LeaderBoardFragment() {
        // The framework recreates fragments through this no-argument constructor, which leaves
        // listener null.
        this(null);
    }

    public LeaderBoardFragment(WebViewListener webViewListener) {
        this.listener = webViewListener;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can supply view models for this fragment.
        return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // The check passes on the first attach, when there is no wrapper yet, and on a reattach to
        // the same activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both steps are guarded, by a null check and a flag, so running them from both onAttach
        // overloads creates the wrapper and injects only once.
        initComponent();
        injectService();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        injectService();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);

        // id follows the view currently being looked up, so on failure the exception names the
        // first missing view. For example, with btnNext absent, id is still R.id.btnNext when the
        // chain falls through.
        int id = R.id.backButton;
        Button backButton = (Button) ViewBinder.findViewByIdDeep(view, R.id.backButton);
        if (backButton != null) {

            id = R.id.btnNext;
            Button btnNext = (Button) ViewBinder.findViewByIdDeep(view, R.id.btnNext);
            if (btnNext != null) {

                id = R.id.buttonBar;
                LinearLayout linearLayout = (LinearLayout) ViewBinder.findViewByIdDeep(view, R.id.buttonBar);
                if (linearLayout != null) {

                    id = R.id.fl_adplaceholder;
                    FrameLayout floatingLayout = (FrameLayout) ViewBinder.findViewByIdDeep(view, R.id.fl_adplaceholder);
                    if (floatingLayout != null) {

                        id = R.id.leaderRecyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBinder.findViewByIdDeep(view, R.id.leaderRecyclerView);
                        if (recyclerView != null) {

                            id = R.id.rankView;
                            TextView rankView = (TextView) ViewBinder.findViewByIdDeep(view, R.id.rankView);
                            if (rankView != null) {

                                id = R.id.stickyHeader;
                                LinearLayout stickyHeader = (LinearLayout) ViewBinder.findViewByIdDeep(view, R.id.stickyHeader);
                                if (stickyHeader != null) {

                                    id = R.id.trophyCount;
                                    // The trophy image must exist but is not kept in the binding.
                                    if ((ImageView) ViewBinder.findViewByIdDeep(view, R.id.trophyCount) != null) {

                                        // The cast assumes the layout root is a ConstraintLayout.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        // onViewCreated reads the RecyclerView and both buttons
                                        // back from this binding.
                                        this.binding = new RowBinding(root, backButton, btnNext, rankView, recyclerView, stickyHeader, 1);

                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any required view is missing, and getResourceName turns the id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating with the wrapped context makes this fragment's views see the component context
        // rather than the plain activity context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle arguments = getArguments();

        // A SCREEN_TYPE argument equal to PRIMARY gives the Default state, while missing arguments
        // or any other value give Pushed.
        ScreenState state = arguments != null && Intrinsics.areEqual(arguments.getString("SCREEN_TYPE"), Priority.PRIMARY.toString()) ? ScreenState.Default : ScreenState.Pushed;
        WebViewListener listener = this.listener;
        if (listener != null) {
            // The listener must also implement ToolbarUpdater, or the cast throws
            // ClassCastException.
            String label = AppRoutes.buttonLabel;
            ((ToolbarUpdater) listener).updateToolbar(state, label);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getContext();
        // requireContext goes through the getContext override, so the list uses the wrapped
        // component context, and it throws if the fragment is detached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        LeaderBoardAdapter lAdapter = new LeaderBoardAdapter();
        lAdapter.userPosition = -1;

        this.lAdapter = lAdapter;
        RowBinding binding = this.binding;
        if (binding != null) {
            ((RecyclerView) binding.labelView).setLayoutManager(layoutManager);
            LeaderBoardAdapter adapter = this.lAdapter;
            if (adapter != null) {
                ((RecyclerView) binding.labelView).setAdapter(adapter);
                PaginationScrollListener scrollListener = new PaginationScrollListener(this, layoutManager);
                ((RecyclerView) binding.labelView).addOnScrollListener(scrollListener);
                int pageSize = this.pageSize;
                // The first page is requested before the button handlers are set, with
                // isPullToRefresh false.
                loadLeaderBoard(pageSize, false);
                binding = this.binding;
                if (binding != null) {
                    ClickDispatcher clickListener = new ClickDispatcher(10, this);
                    ((Button) binding.primaryView).setOnClickListener(clickListener);
                    RowBinding nextBinding = this.binding;
                    if (nextBinding != null) {
                        // The cast assumes the button background is a GradientDrawable, and a null
                        // background keeps its default colour.
                        GradientDrawable background = (GradientDrawable) ((Button) nextBinding.secondaryView).getBackground();
                        if (background != null) {
                            // parseColor throws IllegalArgumentException if AppRoutes.primaryColor
                            // is not a valid colour string such as #RRGGBB.
                            background.setColor(Color.parseColor(AppRoutes.primaryColor));
                        }
                        return;
                    }
                    // throwUninitializedPropertyAccessException always throws, so throw null is
                    // never reached and only ends the path for Java's flow rules.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("lAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock, and the second check inside the lock
        // stops two threads from each creating a manager.
        if(this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Starts an asynchronous fetch of one page, which LeaderBoardCallback handles when the
     * response arrives.
     */
    public final void loadLeaderBoard(int offset, boolean isPullToRefresh) {
        // loading is raised at the start of every request.
        this.loading = true;
        int leagueId = this.leagueId;
        if (leagueId == 0) {
            Context context = requireContext();
            this.progressDialog = DialogHelper.createProgressDialog(context);
        }

        NotificationRegistrar rtService = this.rtService;
        if(rtService != null) {
            // The request goes through the static API handle on NotificationRegistrar, which
            // throws below if it has not been set.
            TorlarelApi service = NotificationRegistrar.rtService;
            if(service != null) {
                Call<LeaderBoardData> call = service.getLeaderBoard(leagueId, offset, 0);
                // The callback gets the fragment, the refresh flag and the offset before enqueue,
                // so all three are in place when the response arrives.
                LeaderBoardCallback callback = new LeaderBoardCallback(0);
                callback.mDialogInterface = this;
                callback.mBatchClosed = isPullToRefresh;
                callback.count = offset;

                call.enqueue(callback);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rtService");
        throw null;
    }

    public final void initComponent() {
        // The body runs once, because later calls find the wrapper and return. contextInjected
        // stores the ContextHelper check on the base context, and getContext uses it to decide
        // whether to return null.
        if(this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextHelper.isFragmentContextFixBound(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment is detached and that check was false. Otherwise it
        // returns the wrapper, so after attach it gives the FragmentContextWrapper and not the
        // activity.
        if(super.getContext() == null && !this.contextInjected) {
            return null;
        }

        initComponent();
        return this.componentContext;
    }

    public final void injectService() {
        if(this.serviceInjected) {
            return;
        }

        // The flag is set before the lookup, so if the cast or the provider throws, the fragment
        // is still marked injected and later calls return early.
        this.serviceInjected = true;
        // Assumes the generated component is an AppComponent; any other type throws
        // ClassCastException.
        this.rtService = (NotificationRegistrar) ((AppComponent) this.generatedComponent()).singleton.registrarProvider.get();
    }

    /**
     * Null until the first attach or the first getContext call that gets past the null check.
     */
    public FragmentContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * volatile so that an unlocked read sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Makes injectService run at most once per instance.
     */
    public boolean serviceInjected = false;
}
