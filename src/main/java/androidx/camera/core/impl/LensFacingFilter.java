/*
 * Filters camera infos down to those whose lens facing equals the configured value, keeping their
 * order. An empty input or no match yields an empty list.
 */
package androidx.camera.core.impl;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;

import java.util.ArrayList;
import java.util.List;

/** Keeps the cameras facing one way: 0 front, 1 back. */
public final class LensFacingFilter implements CameraFilter {
    public final int lensFacing;

    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
        // A new list is returned and the input list is left unchanged.
        List<CameraInfo> kept = new ArrayList<>();
        for (CameraInfo info : cameraInfos) {
            if (info.getLensFacing() == lensFacing) {
                kept.add(info);
            }
        }
        return kept;
    }
}
