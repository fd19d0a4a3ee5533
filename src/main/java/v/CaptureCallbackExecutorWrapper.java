/*
 * Forwards camera capture events to a wrapped callback, moving each call onto the given executor
 * instead of the thread that raised it. Each of the five overridden events becomes one task that
 * carries the same arguments, so the wrapped callback sees the events in the order the executor
 * runs those tasks.
 */
package v;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Executor;

/**
 * A capture callback that hands each event to the wrapped callback on the given executor
 * (from app.handler.MultiTypeHandler's captureBurst/setRepeatingRequest),
 * with c the completer of the future that completes when a request is done
 * (app.ui3.DispatchingCallback's request-complete listener).
 */
public class CaptureCallbackExecutorWrapper extends CameraCaptureSession.CaptureCallback {
    /**
     * Decides the thread the wrapped callback runs on; a sequential executor keeps the events in
     * the order the camera raised them.
     */
    public final Executor executor;
    public final CameraCaptureSession.CaptureCallback callback;
    /**
     * The constructor leaves this null; it is assigned separately.
     */
    public Object c;

    /**
     * Events that aren't overridden here, such as capture progress, go to the base class's empty
     * methods and never reach the wrapped callback.
     */
    public CaptureCallbackExecutorWrapper(Executor executor, CameraCaptureSession.CaptureCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        executor.execute(() -> callback.onCaptureStarted(session, request, timestamp, frameNumber));
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        executor.execute(() -> callback.onCaptureCompleted(session, request, result));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        executor.execute(() -> callback.onCaptureFailed(session, request, failure));
    }

    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
        executor.execute(() -> callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber));
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        executor.execute(() -> callback.onCaptureSequenceAborted(session, sequenceId));
    }
}
