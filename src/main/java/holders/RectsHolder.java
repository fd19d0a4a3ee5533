package holders;

import app.network.RequestCallbacks;
import app.tasks2.GalraRioState;

/** Request callbacks by kind; 15: a sessions batch answer, handed to the batch's own handler (sync.SessionTask); 16: the add-feature request's answer, reported to its GalraRioState (sent: app.clicks.TaskRunner kind 6 closes the form and thanks; failed: feature.request.ActivityUpdateRunnable dismisses the progress dialog). */
public final class RectsHolder implements RequestCallbacks {
    public final int kind;
    public final Object target;

    public RectsHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Object response) {
        switch (kind) {
            case 15:
                ((RequestCallbacks) target).onResponse(response);
                return;
            case 16:
            default:
                GalraRioState state = (GalraRioState) target;
                state.lastError = null;
                android.util.Log.d("IBG-FR", "Feature request sent");
                // The screen closes its form, refreshes its lists and thanks the user.
                threading.UiThread.post(new app.clicks.TaskRunner(6, state));
                return;
        }
    }

    @Override
    public void onError(Object error) {
        switch (kind) {
            case 15:
                ((RequestCallbacks) target).onError(error);
                return;
            case 16:
            default:
                ((GalraRioState) target).onFailure(error instanceof Throwable ? (Throwable) error : new Exception(String.valueOf(error)));
                // The form stays with what the user typed; its progress dialog goes.
                threading.UiThread.post(new feature.request.ActivityUpdateRunnable((GalraRioState) target));
                return;
        }
    }
}
