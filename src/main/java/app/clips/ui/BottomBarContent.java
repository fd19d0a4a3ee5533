/*
 * Renders the clips screen inside the fragment's ComposeView by deriving two inputs from fragment
 * state and passing them to ClipsScreens.ClipsContent. The bottom-bar shape comes from the first
 * app version that the fragment's sessionStore flow yields, and the screen priority comes from the
 * "SCREEN_TYPE" argument, so sessionStore must be injected and the arguments set before
 * composition runs. Both navigation callbacks handed to the content route back through the same
 * HomeFragment.
 */
package app.clips.ui;

import kotlin.jvm.internal.Intrinsics;
import app.clips.ui2.ClipsScreens;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import app.functions.BinaryFunction;
import kotlin.Unit;
import app.core.Priority;
import app.core.ShapeType;
import app.core.ShapeTypeCompanion;
import androidx.compose.runtime.Composer;

import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.FeaturesData;

public final class BottomBarContent implements BinaryFunction {

    public final HomeFragment fragment;

    public BottomBarContent(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        float bottomPadding;
        Priority priority;
        Composer composer = (Composer) composerArg;
        // When the changed flags and the composer show nothing to redo, the group is skipped and
        // the previous output is kept.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        HomeFragment homeFragment = this.fragment;
        // Takes the first value of the repo flow; a null version, or a null at any level below it,
        // leaves bottomBar at its empty-string default.
        AppVersion version = (AppVersion) app.async.RunBlockingHelper.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(homeFragment.sessionStore.appVersionRepo, continuation));
        String bottomBar = "";
        if (version != null) {
            FeaturesData featuresData = version.getFeaturesData();
            if (featuresData != null) {
                FeaturesData.BottomBarConfig bottomBarConfig = featuresData.getBottomBarConfig();
                if (bottomBarConfig != null) {
                    String configured = bottomBarConfig.bottomBar;
                    if (configured != null) {
                        bottomBar = configured;
                    }
                }
            }
        }
        ShapeType.Companion.getClass();
        // Rounded-floating shape on a primary screen gives 77. Default shape on a primary screen
        // gives 0. Every other case gives 24, including any secondary screen.
        if (ShapeTypeCompanion.fromType(bottomBar) == ShapeType.ROUNDED_FLOATING && Intrinsics.areEqual(homeFragment.requireArguments().getString("SCREEN_TYPE"), Priority.PRIMARY.toString())) {
            bottomPadding = 77;
        } else {
            bottomPadding = (ShapeTypeCompanion.fromType(bottomBar) == ShapeType.DEFAULT && Intrinsics.areEqual(homeFragment.requireArguments().getString("SCREEN_TYPE"), Priority.PRIMARY.toString())) ? 0 : 24;
        }
        String string = homeFragment.requireArguments().getString("SCREEN_TYPE");
        Priority primary = Priority.PRIMARY;
        // A missing or unmatched "SCREEN_TYPE" argument falls to SECONDARY.
        if (Intrinsics.areEqual(string, primary.toString())) {
            priority = primary;
        } else {
            priority = Priority.SECONDARY;
        }
        // Callback kind 0 receives tapped videos and kind 1 receives routes; both open features
        // through the fragment's activity callbacks.
        ClipsScreens.ClipsContent(bottomPadding, priority, null, null, new NavigationCallback(homeFragment, 0), new NavigationCallback(homeFragment, 1), composer, 0);
        return Unit.INSTANCE;
    }
}
