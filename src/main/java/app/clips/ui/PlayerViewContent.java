/*
 * Defers drawing the player overlay: it captures a PlayerView, the view model, a modifier and
 * changed flags, and each invoke with a Composer calls ClipsScreens.PlayerOverlay with them.
 */
package app.clips.ui;

import androidx.media3.ui.PlayerView;

import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import app.functions.BinaryFunction;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.clips.ui2.ClipsScreens;

public final class PlayerViewContent implements BinaryFunction {
    public final PlayerView playerView;
    public final ClipsViewModel viewModel;
    public final Modifier modifier;
    public final int flags;

    public PlayerViewContent(PlayerView playerView, ClipsViewModel clipsViewModel, Modifier modifier, int i) {
        this.playerView = playerView;
        this.viewModel = clipsViewModel;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both captured references are checked for null on every call, before the composable runs.
        Intrinsics.checkNotNullParameter(this.playerView, "$playerView");
        Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
        // The stored flags get their low bit set and pass through updateChangedFlags to form the
        // composable's changed mask.
        ClipsScreens.PlayerOverlay(this.playerView, this.viewModel, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
