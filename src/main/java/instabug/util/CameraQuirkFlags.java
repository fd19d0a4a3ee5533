/*
 * Computes two boolean camera-quirk flags from a quirk set, with the int argument choosing which
 * quirk checks fill them: 3 selects the preview-intent and video-snapshot checks, any other value
 * the auto-flash checks. Callers can also set both flags directly, or leave them false through the
 * no-argument constructor.
 */
package instabug.util;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.core.impl.f0_2;
import androidx.camera.core.impl.j0_2;

import app.camera.config.CameraQuirkRegistry;

import java.util.ArrayList;
import java.util.Iterator;

public final class CameraQuirkFlags {
    public boolean imageCaptureQuirk;
    public boolean videoSnapshotQuirk;

    public CameraQuirkFlags(boolean imageCaptureQuirk, boolean videoSnapshotQuirk) {
        this.imageCaptureQuirk = imageCaptureQuirk;
        this.videoSnapshotQuirk = videoSnapshotQuirk;
    }

    public CameraQuirkFlags(j0_2 quirks, int i) {
        switch (i) {
            case 3:
                // Throws a NullPointerException here if quirks is null, before any other work.
                quirks.getClass();
                // Keeps only elements of quirks.a that are CaptureIntentPreviewQuirk instances,
                // tested by class assignability so subclasses count too.
                ArrayList arrayList = new ArrayList();
                Iterator it = quirks.a.iterator();
                while (it.hasNext()) {
                    f0_2 quirk = (f0_2) it.next();
                    if (CaptureIntentPreviewQuirk.class.isAssignableFrom(quirk.getClass())) {
                        arrayList.add(quirk);
                    }
                }
                Iterator it2 = arrayList.iterator();
                boolean isPreviewCaptureIntentWithImageCaptureUseCaseWithAutoExposure = false;
                // Stops at the first matching quirk whose a() returns true; with no such quirk, or
                // none of that type, imageCaptureQuirk stays false.
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    } else if (((CaptureIntentPreviewQuirk) it2.next()).a()) {
                        isPreviewCaptureIntentWithImageCaptureUseCaseWithAutoExposure = true;
                        break;
                    }
                }
                this.imageCaptureQuirk = isPreviewCaptureIntentWithImageCaptureUseCaseWithAutoExposure;
                this.videoSnapshotQuirk = quirks.a(ImageCaptureFailedForVideoSnapshotQuirk.class);
                return;
            default:
                this.imageCaptureQuirk = quirks.a(ImageCaptureFailWithAutoFlashQuirk.class);
                // This flag comes from the shared CameraQuirkRegistry config rather than the
                // passed quirk set; it is true when that lookup returns non-null.
                this.videoSnapshotQuirk = CameraQuirkRegistry.cameraConfig.b(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                return;
        }
    }

    public CameraQuirkFlags() {
    }
}
