/*
 * Presents a q_2 delegate as a FrameInfo, forwarding tags and timestamp to the delegate's a() and
 * b().
 */
package app.camera2;

import cameracore.FrameInfo;

import androidx.camera.core.impl.q_2;
import androidx.camera.core.impl.y0_2;

public final class CameraInfoAdapter implements FrameInfo
{
    public final q_2 delegate;

    public CameraInfoAdapter(q_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final y0_2 getTags() {
        return this.delegate.a();
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.b();
    }

    @Override
    public final int getRotationDegrees() {
        // Fixed at zero whatever the delegate holds.
        return 0;
    }
}
