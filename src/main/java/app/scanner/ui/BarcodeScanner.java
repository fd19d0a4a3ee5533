package app.scanner.ui;

import app.scanner.CameraSession;

/**
 * A scan in progress: the first result (app.async.TaskRunnable kind 25) stops the camera and goes to
 * resultCallback once.
 */
public final class BarcodeScanner {
    public ScanResultCallback resultCallback;
    public CameraSession cameraSession;

    public BarcodeScanner(ScanResultCallback resultCallback, CameraSession cameraSession) {
        this.resultCallback = resultCallback;
        this.cameraSession = cameraSession;
    }

    public void onResult(app.barcode.BarcodeResult result) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.async.TaskRunnable(result, 25, this));
    }
}
