/*
 * Adapts clip interactions to the view model: kinds 0 to 3 each pass a non-null string to
 * onClipAction, and any other kind treats the argument as a tap position and launches a coroutine
 * that flips the current player between playing and paused. Every branch returns Unit.
 */
package app.clips.ui;

import androidx.compose.ui.geometry.Offset;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.functions.UnaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClipsViewModelCallback implements UnaryFunction {
    public final int kind;
    public final ClipsViewModel viewModel;

    public ClipsViewModelCallback(ClipsViewModel clipsViewModel, int i) {
        this.kind = i;
        this.viewModel = clipsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ClipsViewModel clipsViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                String it = (String) obj;
                // A null string throws here, before onClipAction is reached.
                Intrinsics.checkNotNullParameter(it, "it");
                clipsViewModel.onClipAction(it);
                return unit;
            case 1:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                clipsViewModel.onClipAction(it2);
                return unit;
            case 2:
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                clipsViewModel.onClipAction(it3);
                return unit;
            case 3:
                String it4 = (String) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                clipsViewModel.onClipAction(it4);
                return unit;
            // Any kind other than 0 to 3 lands here and expects an Offset argument.
            default:
                Offset it5 = (Offset) obj;
                clipsViewModel.getClass();
                CoroutineScope scope = ViewModelKt.getViewModelScope(clipsViewModel);
                // The tap job runs on the main dispatcher within the view model's scope: a tap
                // pauses a playing clip and resumes a paused one.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, continuation) -> {
                    // The player is read when the coroutine runs, not when the tap arrives, so a
                    // player cleared from the state in between is seen as null and the tap changes
                    // nothing.
                    ExoPlayer player = clipsViewModel.state.getValue().player;
                    if (player != null) {
                        player.setPlayWhenReady(!player.getPlayWhenReady());
                    }
                    return unit;
                });
                return unit;
        }
    }
}
