package androidx.camera.core.impl;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;

import java.util.ArrayList;
import java.util.List;

/** Keeps the cameras facing one way (shrunk name of the lens-facing filter): 0 front, 1 back. */
public final class U_2 implements CameraFilter {
    public final int lensFacing;

    public U_2(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
        List<CameraInfo> kept = new ArrayList<>();
        for (CameraInfo info : cameraInfos) {
            if (info.getLensFacing() == lensFacing) {
                kept.add(info);
            }
        }
        return kept;
    }
}
