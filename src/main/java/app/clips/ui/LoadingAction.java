package app.clips.ui;

import app.state.ClipsOverlayState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The job app.clips.ui.ErrorToastHandler launches on a NavigateEvent: the overlay shows while the
 * clip it moved to loads, until a DoneEvent closes it and cancels the job.
 */
public final class LoadingAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ClipsOverlayState state;

    public LoadingAction(ClipsOverlayState state, Continuation continuation) {
        this.state = state;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        state.visible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
