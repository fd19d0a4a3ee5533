package app.clips.ui;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Pointer input of the player overlay: every tap on the video goes to the view model's tap job
 * (play/pause), whatever its position.
 */
public final class OverlayTapHandler implements PointerInputEventHandler {
    public final ClipsViewModel viewModel;

    public OverlayTapHandler(ClipsViewModel viewModel, Continuation continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        return TapGestureDetectorKt.detectTapGestures(scope, null, null,
                (pressScope, offset, pressContinuation) -> Unit.INSTANCE,
                new ClipsViewModelCallback(this.viewModel, 4), continuation);
    }
}
