package app.scanner;

import android.hardware.Camera;

/** An opened scanner camera with its id. */
public final class CameraPreviewData {
    public final Camera camera;
    public final int cameraId;

    public CameraPreviewData(Camera camera, int cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }
}
