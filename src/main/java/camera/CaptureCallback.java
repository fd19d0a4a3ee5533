package camera;

import android.hardware.camera2.TotalCaptureResult;

/** Waits for a capture result; matches() says whether the result is the awaited one. */
public interface CaptureCallback {
    boolean matches(TotalCaptureResult result);
}
