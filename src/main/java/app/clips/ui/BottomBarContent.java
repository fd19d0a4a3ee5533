package app.clips.ui;

import kotlin.jvm.internal.Intrinsics;
import app.clips.ui2.ClipsScreens;
import app.continuation.EmptyContext;
import app.coroutines.Builders;
import app.functions.BinaryFunction;
import kotlin.Unit;
import app.routing.Priority;
import app.core.ShapeType;
import app.routing.ShapeTypes;
import app.runtime.Composer;
import app.runtime.ComposerImpl;

import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.FeaturesData;

/**
 * Composes the clips feed and sizes its bottom padding from the configured bottom bar shape and
 * the screen type.
 */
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
        if ((((Number) changedArg).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        HomeFragment homeFragment = this.fragment;
        BottomBarLoader bottomBarLoader = new BottomBarLoader(homeFragment, null);
        // This blocks the composing thread until the app version has loaded, and it does so on
        // every recomposition that is not skipped.
        AppVersion version = (AppVersion) Builders.runBlocking(EmptyContext.INSTANCE, bottomBarLoader);
        // An empty value is kept when any part of the config chain is null, so the shape falls
        // back to whatever fromValue returns for an empty string.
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
        // Padding is 77 for a rounded floating bar on a primary screen, 0 for a default bar on a
        // primary screen, and 24 otherwise. Secondary screens therefore always get 24.
        if (ShapeTypes.fromValue(bottomBar) == ShapeType.ROUNDED_FLOATING && Intrinsics.areEqual(homeFragment.requireArguments().getString("SCREEN_TYPE"), Priority.PRIMARY.toString())) {
            bottomPadding = 77;
        } else {
            bottomPadding = (ShapeTypes.fromValue(bottomBar) == ShapeType.DEFAULT && Intrinsics.areEqual(homeFragment.requireArguments().getString("SCREEN_TYPE"), Priority.PRIMARY.toString())) ? 0 : 24;
        }
        String string = homeFragment.requireArguments().getString("SCREEN_TYPE");
        Priority primary = Priority.PRIMARY;
        // A missing SCREEN_TYPE argument is treated as secondary.
        if (Intrinsics.areEqual(string, primary.toString())) {
            priority = primary;
        } else {
            priority = Priority.SECONDARY;
        }
        ClipsScreens.clipsFeed(bottomPadding, priority, null, null, new NavigationCallback(homeFragment, 0), new NavigationCallback(homeFragment, 1), composer, 0);
        return Unit.INSTANCE;
    }
}
