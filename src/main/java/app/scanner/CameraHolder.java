package app.scanner;

/** The scanner view an opened camera is handed to (app.camera.CameraController.holder). */
public final class CameraHolder {
    public final Object scannerView;

    public CameraHolder(ScannerViewBase scannerView) {
        this.scannerView = scannerView;
    }
}
