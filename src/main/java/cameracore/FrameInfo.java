package cameracore;

import androidx.camera.core.impl.y0_2;

/** What is known of a camera frame (CameraX's image info, app.camera2.CameraInfoAdapter): its tags, timestamp and rotation. */
public interface FrameInfo {
    y0_2 getTags();

    long getTimestamp();

    int getRotationDegrees();
}
