package app.scanner;

/** A running scanner camera; stop() closes it. */
public final class CameraSession {
    private final app.camera.CameraController controller;

    public CameraSession(app.camera.CameraController controller) {
        this.controller = controller;
    }

    public void stop() {
        controller.close();
        controller.quitSafely();
    }
}
