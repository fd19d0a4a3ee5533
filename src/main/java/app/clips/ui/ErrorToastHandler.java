/*
 * Reacts to each UiEvent collected from a flow on the clips screen. An error becomes a long toast.
 * A navigate event moves the navigator and starts a LoadingAction, whose Job is kept in
 * loadingState. A done event hides the overlay and cancels that Job. loadingState is shared
 * between the navigate and done branches, and a stored null Job is skipped, so the overlay is
 * still hidden.
 */
package app.clips.ui;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import app.clips.ui.event.DoneEvent;
import app.clips.ui.event.ErrorEvent;
import app.clips.ui.event.NavigateEvent;
import app.clips.ui.event.UiEvent;
import kotlin.coroutines.Continuation;
import app.coroutines.Coroutines;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.errors.UnreachableCaseException;
import app.flow.FlowCollector;
import kotlin.Unit;
import app.runtime.FlowSink;
import app.runtime.Navigator;
import app.state.ClipsOverlayState;

import com.google.android.gms.internal.measurement.N2_2;

public final class ErrorToastHandler implements FlowCollector {
    public final Context context;
    public final CoroutineScope scope;
    public final ClipsOverlayState uiState;
    public final Navigator navigator;
    public final FlowSink loadingState;

    public ErrorToastHandler(Context context, CoroutineScope coroutineScope, ClipsOverlayState overlayState, Navigator navigator, FlowSink flowSink) {
        this.context = context;
        this.scope = coroutineScope;
        this.uiState = overlayState;
        this.navigator = navigator;
        this.loadingState = flowSink;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        String message;
        UiEvent uiEvent = (UiEvent) value;
        if (uiEvent instanceof ErrorEvent) {
            int code = ((ErrorEvent) uiEvent).code;
            // Codes 2001 and 2002 share the connection message; other codes go through N2_2.x with
            // the prefix text.
            if (code == 2001 || code == 2002) {
                message = "Please check your internet connection";
            } else {
                message = N2_2.x(code, "An error occurred. Code: ");
            }
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } else if (uiEvent instanceof NavigateEvent) {
            this.navigator.navigate(((NavigateEvent) uiEvent).index);
            // The new Job overwrites the stored one; a job from an earlier navigate is not
            // cancelled here.
            this.loadingState.setValue(Coroutines.launch(this.scope, null, null, new LoadingAction(this.uiState, null), 3));
        } else if (uiEvent instanceof DoneEvent) {
            ClipsOverlayState overlayState = this.uiState;
            Boolean bool = Boolean.FALSE;
            overlayState.visible.setValue(bool);
            Job job = (Job) this.loadingState.getValue();
            if (job != null) {
                job.cancel(null);
            }
        } else {
            // Any other UiEvent subtype is rejected rather than ignored.
            throw new UnreachableCaseException(17);
        }
        return Unit.INSTANCE;
    }
}
