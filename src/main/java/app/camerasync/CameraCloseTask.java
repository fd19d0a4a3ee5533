package app.camerasync;

/** A queued close of a camera controller (run by tasks.DispatchRunnable kind 10). */
public final class CameraCloseTask {
    public final Object camera;

    public CameraCloseTask(Object camera) {
        this.camera = camera;
    }
}
