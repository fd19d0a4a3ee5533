/*
 * Relays configure results first to opener.f when that is a StateCallback, then to the opener's
 * own handler, so f sees the session before the opener reacts to it.
 */
package v;

import android.hardware.camera2.CameraCaptureSession;

/** The session state handler of an opener: passes session states to opener.f. */
public final class OpenerStateCallback extends CameraCaptureSession.StateCallback {
    public final int kind;
    public final CaptureSessionOpener opener;

    public OpenerStateCallback(int kind, CaptureSessionOpener opener) {
        this.kind = kind;
        this.opener = opener;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // A null or non-StateCallback f is skipped, and only the opener is told.
        if (opener.f instanceof CameraCaptureSession.StateCallback) {
            ((CameraCaptureSession.StateCallback) opener.f).onConfigured(session);
        }
        opener.onConfigured(session);
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        if (opener.f instanceof CameraCaptureSession.StateCallback) {
            ((CameraCaptureSession.StateCallback) opener.f).onConfigureFailed(session);
        }
        opener.onConfigureFailed(session);
    }
}
