package app.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Opens the scanner's camera (android.hardware.Camera) on its own thread and hands it to the
 * scanner view on the main thread (app.async.TaskRunnable kind 24). The open is retried while the
 * device is busy (state PENDING_OPEN, tasks.DispatchRunnable kind 9 via OpenRetryTask) and a close
 * request releases an opened device (kind 10 via app.camerasync.CameraCloseTask).
 */
public final class CameraController extends HandlerThread {
    /** An app.scanner.CameraHolder whose scannerView receives the camera. */
    public final Object holder;
    public int cameraId;
    public volatile CameraState state = CameraState.INITIALIZED;
    private Camera camera;
    private Handler handler;

    public CameraController(Object holder) {
        super("CameraHandlerThread");
        this.holder = holder;
    }

    /** Opens the given camera on this thread; the result goes to the scanner view. */
    public void startCamera(int cameraId) {
        this.cameraId = cameraId;
        if (!isAlive()) {
            start();
        }
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        state = CameraState.PENDING_OPEN;
        handler.post(() -> tryOpen(false));
    }

    /** Tries to open the device; when it is busy, stays PENDING_OPEN and retries after 500 ms. */
    public void tryOpen(boolean fromRetry) {
        state = CameraState.OPENING;
        Camera opened = null;
        try {
            opened = cameraId >= 0 ? Camera.open(cameraId) : Camera.open();
        } catch (RuntimeException e) {
            opened = null;
        }
        if (opened == null) {
            state = CameraState.PENDING_OPEN;
            if (handler != null) {
                handler.postDelayed(new tasks.DispatchRunnable(9, new OpenRetryTask(this)), 500L);
            }
            return;
        }
        camera = opened;
        state = CameraState.OPENED;
        new Handler(Looper.getMainLooper()).post(new app.async.TaskRunnable(opened, 24, this));
    }

    /** Requests a close; it runs on this thread and only acts on an opened camera. */
    public void close() {
        Runnable closeTask = new tasks.DispatchRunnable(10, new app.camerasync.CameraCloseTask(this));
        if (handler != null) {
            handler.post(closeTask);
        } else {
            closeTask.run();
        }
    }

    /** Releases the opened device. */
    public void handleOpenedState() {
        state = CameraState.CLOSING;
        if (camera != null) {
            camera.release();
            camera = null;
        }
        state = CameraState.RELEASED;
    }
}
