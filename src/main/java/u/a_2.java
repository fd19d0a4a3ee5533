package u;

import androidx.camera.core.impl.G_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.CameraOptions;

/** Camera2 implementation options (shrunk name): D the physical camera id option; d the default. */
public final class a_2 extends ig.d_2 {
    public static final Object d = new Object();
    public static final c_2 D = new c_2("camera2.cameraCaptureSession.physicalCameraId", String.class);
    public final int kind;

    public a_2(int kind, CameraOptions options) {
        super(new G_2(options.options));
        this.kind = kind;
    }
}
