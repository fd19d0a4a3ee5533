package androidx.camera.core.impl;

import android.hardware.camera2.CaptureResult;

/**
 * A camera capture result (CameraX's CameraCaptureResult under its shrunk name): its tags (a),
 * timestamp (b), exposure (d), white balance (f) and focus (i) states, and the platform result
 * (h).
 */
public interface q_2 {
    y0_2 a();

    long b();

    n_2 d();

    p_2 f();

    CaptureResult h();

    o_2 i();
}
