/*
 * Defers drawing the video playback composable: the constructor captures the player, resize mode,
 * controls flag, view model, show-player callback and pager launcher, and each invoke with a
 * Composer calls ClipsScreens.VideoPlayback with them. The second argument is unboxed as an
 * Integer and plays no further part.
 */
package app.clips.ui;

import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import app.functions.BinaryFunction;
import app.functions.UnaryFunction;
import kotlin.Unit;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.clips.ui2.ClipsScreens;

public final class ClipsScreenContentWithPlayer implements BinaryFunction {
    public final ExoPlayer player;
    public final int resizeMode;
    public final boolean showControls;
    public final ClipsViewModel viewModel;
    public final UnaryFunction onShowPlayer;
    /**
     * Holds the launcher that animates the pager to the page after its captured index; it is
     * handed through to VideoPlayback unchanged.
     */
    public final ClipsCoroutineLauncher sheetState;
    public final int flags;

    public ClipsScreenContentWithPlayer(ExoPlayer permissionCoroutine, int i, boolean z, ClipsViewModel clipsViewModel, UnaryFunction unaryFunction, ClipsCoroutineLauncher clipsCoroutineLauncher, int i2) {
        this.player = permissionCoroutine;
        this.resizeMode = i;
        this.showControls = z;
        this.viewModel = clipsViewModel;
        this.onShowPlayer = unaryFunction;
        this.sheetState = clipsCoroutineLauncher;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        UnaryFunction unaryFunction = this.onShowPlayer;
        Intrinsics.checkNotNullParameter(unaryFunction, "$onShowPlayer");
        // Only onShowPlayer is null-checked before this call, and the stored flags get their low
        // bit set before updateChangedFlags.
        ClipsScreens.VideoPlayback(this.player, this.resizeMode, this.showControls, this.viewModel, unaryFunction, this.sheetState, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
