/*
 * Wraps three composable calls as two-argument functions taking a Composer and an Integer: kind 0
 * draws an image clip item, kind 1 the clips content for a screen type, and kind 2 the clip pager
 * for a given UI state. Each constructor fixes the kind and stores the arguments that branch
 * forwards, and invoke passes them through together with the stored flags.
 */
package app.clips.ui;

import com.torlarel.app.clips.models.ImageData;
import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import java.util.Map;

import app.functions.BinaryFunction;
import app.functions.UnaryFunction;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import app.core.Priority;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.clips.ui2.ClipsScreens;

public final class ClipsScreenContent implements BinaryFunction {
    public final int kind;
    /**
     * A size passed through as the composable's float argument in every kind.
     */
    public final float sizeDp;
    /**
     * Holds ImageData for kind 0, the screen type for kind 1 and ClipsUiState for kind 2; invoke
     * casts it accordingly.
     */
    public final Object item;
    public final Modifier modifier;
    /**
     * Holds the like map for kind 0 and the ClipsViewModel for kinds 1 and 2.
     */
    public final Object viewModel;
    public final UnaryFunction onPlay;
    public final UnaryFunction onRoute;
    /**
     * Changed-flags mask; invoke sets its lowest bit and passes it through updateChangedFlags
     * before calling the composable.
     */
    public final int flags;

    public ClipsScreenContent(float f, Priority appState, Modifier modifier, ClipsViewModel clipsViewModel, NavigationCallback clipsCallback, NavigationCallback clipsCallback2, int i) {
        this.kind = 1;
        this.sizeDp = f;
        this.item = appState;
        this.modifier = modifier;
        this.viewModel = clipsViewModel;
        this.onPlay = clipsCallback;
        this.onRoute = clipsCallback2;
        this.flags = i;
    }

    public ClipsScreenContent(ImageData imageData, float f, Map map, Modifier modifier, UnaryFunction unaryFunction, UnaryFunction unaryFunction2, int i) {
        this.kind = 0;
        this.item = imageData;
        this.sizeDp = f;
        this.viewModel = map;
        this.modifier = modifier;
        this.onPlay = unaryFunction;
        this.onRoute = unaryFunction2;
        this.flags = i;
    }

    public ClipsScreenContent(Modifier modifier, float f, ClipsUiState clipsUiState, ClipsViewModel clipsViewModel, NavigationCallback clipsCallback, NavigationCallback clipsCallback2, int i) {
        this.kind = 2;
        this.modifier = modifier;
        this.sizeDp = f;
        this.item = clipsUiState;
        this.viewModel = clipsViewModel;
        this.onPlay = clipsCallback;
        this.onRoute = clipsCallback2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.item;
        Object obj4 = this.viewModel;
        UnaryFunction unaryFunction = this.onRoute;
        UnaryFunction unaryFunction2 = this.onPlay;
        int i2 = this.flags;
        Modifier modifier = this.modifier;
        switch (i) {
            case 0:
                // Only the Composer reaches the composable; the Integer is just unboxed, so a
                // non-Integer second argument fails with ClassCastException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Map<String, Boolean> map = (Map) obj4;
                Intrinsics.checkNotNullParameter(map, "$likeMap");
                Intrinsics.checkNotNullParameter(unaryFunction, "$onRouteClick");
                // onPlay goes in before onRoute, in the same order the constructor received them.
                ClipsScreens.ImageClipItem((ImageData) obj3, this.sizeDp, map, modifier, unaryFunction2, unaryFunction, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Priority screenType = (Priority) obj3;
                Intrinsics.checkNotNullParameter(screenType, "$screenType");
                // Kinds 1 and 2 require both callbacks to be NavigationCallback instances, or the cast
                // throws.
                NavigationCallback playCallback = (NavigationCallback) unaryFunction2;
                ClipsScreens.ClipsContent(this.sizeDp, screenType, modifier, (ClipsViewModel) obj4, playCallback, (NavigationCallback) unaryFunction, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ClipsUiState state = (ClipsUiState) obj3;
                Intrinsics.checkNotNullParameter(state, "$state");
                // Same argument order as kind 1, but with the UI state in place of the screen type
                // and the modifier moved first.
                ClipsScreens.ClipPager(modifier, this.sizeDp, state, (ClipsViewModel) obj4, (NavigationCallback) unaryFunction2, (NavigationCallback) unaryFunction, composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
