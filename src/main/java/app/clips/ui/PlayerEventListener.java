/*
 * Maps pairs of integer codes from the player to screen actions: code 1 with a second value of 1
 * advances the pager one page, code 5 with a second value of 5 seeks to the default position of
 * the current item, code 10 launches a clips refresh in the view model's scope on the main
 * dispatcher, and code 26 asks to show the player. Any other code does nothing.
 */
package app.clips.ui;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import app.clips.jobs.RefreshClipsContinuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.functions.BinaryFunction;
import app.functions.UnaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventListener implements BinaryFunction {
    public final UnaryFunction onShowPlayer;
    public final ClipsViewModel viewModel;
    public final ClipsCoroutineLauncher playerSheet;
    public final ExoPlayer player;

    public PlayerEventListener(UnaryFunction unaryFunction, ClipsViewModel clipsViewModel, ClipsCoroutineLauncher clipsCoroutineLauncher, ExoPlayer permissionCoroutine) {
        this.onShowPlayer = unaryFunction;
        this.viewModel = clipsViewModel;
        this.playerSheet = clipsCoroutineLauncher;
        this.player = permissionCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        UnaryFunction unaryFunction = this.onShowPlayer;
        // This check runs before dispatch, so a null onShowPlayer throws even for codes that never
        // call it.
        Intrinsics.checkNotNullParameter(unaryFunction, "$onShowPlayer");
        ClipsCoroutineLauncher clipsCoroutineLauncher = this.playerSheet;
        if (intValue != 1) {
            if (intValue != 5) {
                if (intValue != 10) {
                    if (intValue == 26) {
                        unaryFunction.invoke(Boolean.TRUE);
                    }
                } else {
                    ClipsViewModel clipsViewModel = this.viewModel;
                    clipsViewModel.getClass();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(clipsViewModel);
                    // The refresh runs as a coroutine, so invoke returns before the refresh
                    // finishes.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, continuation) -> new RefreshClipsContinuation(clipsViewModel).invoke(continuation));
                }
            } else if (intValue2 == 5) {
                ExoPlayer permissionCoroutine = this.player;
                ExoPlayer mediaPlayer2 = permissionCoroutine;
                // C.TIME_UNSET as the position makes the player seek to the default position of
                // the item at the same media item index.
                mediaPlayer2.seekTo(mediaPlayer2.getCurrentMediaItemIndex(), C.TIME_UNSET);
            }
        } else if (intValue2 == 1) {
            // Runs the launcher, which scrolls the pager to the page after the one it captured.
            clipsCoroutineLauncher.invoke();
        }
        return Unit.INSTANCE;
    }
}
