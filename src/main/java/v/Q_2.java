package v;

import android.hardware.camera2.CameraCaptureSession;

/** A capture session state callback (shrunk name). */
public abstract class Q_2 extends CameraCaptureSession.StateCallback {
}
