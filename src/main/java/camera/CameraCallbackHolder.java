/*
 * Relays camera2 capture-session callbacks onto a chosen executor. Each event posts one task,
 * which calls the same method of the wrapped callback with the same arguments, unchanged and
 * unfiltered. The wrapped callback therefore runs on the executor's threads, not on the camera's
 * thread. Events keep camera order only if the executor runs tasks in order. onCaptureStarted is
 * the only event posted through a TraceRunnable instead of a lambda.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import app.diagnostics4.TraceRunnable;

import java.util.concurrent.Executor;

/**
 * A capture callback that hands every event of a capture session to a wrapped callback on the
 * given executor.
 */
public final class CameraCallbackHolder extends CameraCaptureSession.CaptureCallback {
    public final CameraCaptureSession.CaptureCallback callback;
    public final Executor executor;

    /**
     * Note the argument order: executor first, then the wrapped callback.
     */
    public CameraCallbackHolder(Executor executor, CameraCaptureSession.CaptureCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        // The runnable is given this holder plus the event's arguments, so it can reach the
        // wrapped callback through the callback field.
        this.executor.execute(new TraceRunnable(this, session, request, timestamp, frameNumber));
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        // The lambda captures the arguments, so the wrapped callback may run after this method has
        // returned.
        this.executor.execute(() -> this.callback.onCaptureProgressed(session, request, partialResult));
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        this.executor.execute(() -> this.callback.onCaptureCompleted(session, request, result));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        // Failures are forwarded like any other event; nothing is retried or logged here.
        this.executor.execute(() -> this.callback.onCaptureFailed(session, request, failure));
    }

    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
        this.executor.execute(() -> this.callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber));
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        this.executor.execute(() -> this.callback.onCaptureSequenceAborted(session, sequenceId));
    }

    @Override
    public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface target, long frameNumber) {
        this.executor.execute(() -> this.callback.onCaptureBufferLost(session, request, target, frameNumber));
    }
}
