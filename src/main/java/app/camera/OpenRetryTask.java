package app.camera;

/** A delayed retry of a camera open (run by tasks.DispatchRunnable kind 9). */
public final class OpenRetryTask {
    public final CameraController camera;

    public OpenRetryTask(CameraController camera) {
        this.camera = camera;
    }
}
