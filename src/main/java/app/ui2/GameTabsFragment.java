/*
 * A fragment that hosts two tabs, play and leaderboard, in a pager with paging disabled.
 * onCreateView inflates the layout and builds the binding. onResume updates the host toolbar
 * according to the SCREEN_TYPE argument. onViewCreated colours the tab bar from the app version's
 * top-bar theme and wires the pager adapter. binding must be set by onCreateView before
 * onViewCreated runs, and every later access throws if it is still null.
 */
package app.ui2;

import app.bridge.BaseInjectFragment;
import androidx.core.graphics.ColorUtils;
import app.core.AppRoutes;
import app.core.LabeledCount;
import app.core.Priority;
import app.core.ScreenState;
import app.core.SessionStore;
import kotlin.coroutines.EmptyCoroutineContext;
import app.async.RunBlockingHelper;
import app.ui.binding.ThumbnailItemBinding;
import kotlin.jvm.internal.Intrinsics;
import storage.AppDataStore;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.customView.LockableViewPager;
import com.torlarel.app.fragment.TabPagerAdapter;
import com.torlarel.app.model.AppVersion;

import java.util.ArrayList;
import java.util.List;

public final class GameTabsFragment extends BaseInjectFragment {
    public AppDataStore viewModel;
    public ThumbnailItemBinding binding;
    public final ToolbarUpdater host;
    /**
     * Value paired with the play tab's label; the constructor always sets it to 1, while the
     * leaderboard tab gets 0.
     */
    public final int playTabIndex;

    public GameTabsFragment(ToolbarUpdater host) {
        super(16);
        this.host = host;
        this.playTabIndex = 1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558500, container, false);
        // missingId tracks the ID currently being looked up, so the exception below names the
        // first required child that was not found.
        int missingId = 2131362372;
        LockableViewPager pager = (LockableViewPager) ViewBindings.findChildViewById(view, 2131362372);
        if (pager != null) {
            missingId = 2131362373;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131362373);
            if (tabLayout != null) {
                missingId = 2131362374;
                FrameLayout tabContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362374);
                if (tabContainer != null) {
                    // The inflated root must be a LinearLayout, and all three children are
                    // required; any missing one ends in the NullPointerException below.
                    LinearLayout root = (LinearLayout) view;
                    this.binding = new ThumbnailItemBinding(root, pager, tabLayout, tabContainer, 0);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // requireArguments throws when the fragment has no arguments. A SCREEN_TYPE equal to
        // Priority.PRIMARY's string gives the Default state; any other value, including none,
        // gives Pushed.
        ScreenState screenState = Intrinsics.areEqual(requireArguments().getString("SCREEN_TYPE"), Priority.PRIMARY.toString()) ? ScreenState.Default : ScreenState.Pushed;
        ToolbarUpdater toolbarUpdater = this.host;
        // A null host skips the toolbar update.
        if (toolbarUpdater != null) {
            toolbarUpdater.updateToolbar(screenState, AppRoutes.buttonLabel);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppVersionLoader loader = new AppVersionLoader(this, null);
        // The app version is loaded with runBlocking on the calling thread, so view setup waits
        // for the loader. A null version or config leaves the theme null, which counts as not
        // white.
        AppVersion version = (AppVersion) RunBlockingHelper.runBlocking(EmptyCoroutineContext.INSTANCE, loader);
        AppVersion.AppConfig appConfig;
        String topBarTheme;
        if (version != null && (appConfig = version.getAppConfig()) != null) {
            topBarTheme = appConfig.topBarTheme;
        } else {
            topBarTheme = null;
        }
        boolean isWhiteTheme = Intrinsics.areEqual(topBarTheme, "white");
        // Example: with theme "white" the background is white and the text uses the primary
        // colour. Otherwise the background is the primary colour blended 15% toward opaque black
        // (-16777216) and the text is white.
        int bgColor = isWhiteTheme ? getResources().getColor(android.R.color.white) : ColorUtils.blendARGB(Color.parseColor(AppRoutes.primaryColor), -16777216, 0.15f);
        int textColor = isWhiteTheme ? Color.parseColor(AppRoutes.primaryColor) : getResources().getColor(android.R.color.white);
        ThumbnailItemBinding containerBinding = this.binding;
        if (containerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) containerBinding.container).setBackgroundColor(bgColor);
        ThumbnailItemBinding tabBinding = this.binding;
        if (tabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TabLayout) tabBinding.iconView).setBackgroundColor(bgColor);
        ThumbnailItemBinding textBinding = this.binding;
        if (textBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TabLayout) textBinding.iconView).setTabTextColors(ColorStateList.valueOf(textColor));
        ThumbnailItemBinding indicatorBinding = this.binding;
        if (indicatorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TabLayout) indicatorBinding.iconView).setSelectedTabIndicatorColor(textColor);
        AppVersion.AppConfig config = SessionStore.getAppConfig();
        // Each tab pairs its label from the game config with an int: playTabIndex for play and 0
        // for the leaderboard.
        ArrayList<LabeledCount> tabs = new ArrayList<>(2);
        tabs.add(new LabeledCount(config.getGame().getPlayTab(), this.playTabIndex));
        tabs.add(new LabeledCount(config.getGame().getLeaderboardTab(), 0));
        FragmentManager fragmentManager = getChildFragmentManager();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(tabs, this, fragmentManager);
        ThumbnailItemBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LockableViewPager) adapterBinding.subtitleView).setAdapter(tabPagerAdapter);
        ThumbnailItemBinding pagingBinding = this.binding;
        if (pagingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LockableViewPager) pagingBinding.subtitleView).setPagingEnabled(false);
        ThumbnailItemBinding setupBinding = this.binding;
        if (setupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LockableViewPager lockableViewPager = (LockableViewPager) setupBinding.subtitleView;
        ((TabLayout) setupBinding.iconView).setupWithViewPager(lockableViewPager);
    }
}
