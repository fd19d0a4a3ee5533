package app.clips.ui;

import androidx.lifecycle.X_2;

import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import clipsvm.ClipsReloadContinuation;
import coroutines.DispatcherRegistry;
import coroutines.RunBlockingHelper;
import dispatch.MainDispatcherHolder;
import app.functions.BinaryFunction;
import app.functions.UnaryFunction;
import kotlin.Unit;
import media.PermissionCoroutine;
import player.MediaPlayer2;
import kotlin.jvm.internal.Intrinsics;
import scheduling.DefaultScheduler;
import scopes.CloseableScope;

/**
 * Maps pairs of integer player events to actions; pairs not listed here do nothing.
 */
public final class PlayerEventListener implements BinaryFunction {
    public final UnaryFunction onShowPlayer;
    public final ClipsViewModel viewModel;
    public final ClipsCoroutineLauncher playerSheet;
    public final PermissionCoroutine player;

    public PlayerEventListener(UnaryFunction unaryFunction, ClipsViewModel clipsViewModel, ClipsCoroutineLauncher clipsCoroutineLauncher, PermissionCoroutine permissionCoroutine) {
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
        Intrinsics.checkNotNullParameter(unaryFunction, "$onShowPlayer");
        ClipsCoroutineLauncher clipsCoroutineLauncher = this.playerSheet;
        // Event 1 with detail 1 runs the sheet launcher, 5 with 5 restarts the current item, 10
        // reloads clips, and 26 shows the player.
        if (intValue != 1) {
            if (intValue != 5) {
                if (intValue != 10) {
                    if (intValue == 26) {
                        unaryFunction.invoke(Boolean.TRUE);
                    }
                } else {
                    ClipsViewModel clipsViewModel = this.viewModel;
                    clipsViewModel.getClass();
                    CloseableScope scope = X_2.j(clipsViewModel);
                    DefaultScheduler defaultScheduler = DispatcherRegistry.defaultScheduler;
                    RunBlockingHelper.launch(scope, MainDispatcherHolder.dispatcher, null, new ClipsReloadContinuation(clipsViewModel, null), 2);
                }
            } else if (intValue2 == 5) {
                PermissionCoroutine permissionCoroutine = this.player;
                MediaPlayer2 mediaPlayer2 = (MediaPlayer2) permissionCoroutine;
                // The large negative value is passed as the position in place of a real time
                // offset, with the current index kept.
                mediaPlayer2.seekTo(mediaPlayer2.getCurrentIndex(), -9223372036854775807L, false);
            }
        } else if (intValue2 == 1) {
            clipsCoroutineLauncher.invoke();
        }
        return Unit.INSTANCE;
    }
}
