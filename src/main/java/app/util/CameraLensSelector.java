/*
 * Abstract base whose subclasses bind to and unbind from an AlertDialog2. A static helper picks a
 * camera ID from the pair "0"/"1" by checking one camera's lens-facing value. mode is always 1
 * from the constructor, and clone and finalize delegate to Object in both branches.
 */
package app.util;

import android.hardware.camera2.CameraCharacteristics;

import app.camera.CameraAccessError;
import app.camera.CameraLookup;
import app.dialog.AlertDialog2;

import java.util.List;

public abstract class CameraLensSelector {
    public final int mode;

    public CameraLensSelector() {
        this.mode = 1;
    }

    public abstract void bindEvent(AlertDialog2 alertDialog2);

    public abstract void unbindEvent(AlertDialog2 alertDialog2);

    /**
     * Returns an ID only when both "0" and "1" are listed. A requested facing of 1 returns "1" if
     * camera "0" reports 1, and a requested 0 returns "0" if camera "1" reports 0. A null facing,
     * a missing ID or any other value gives null, and the characteristics lookup may throw
     * CameraAccessError.
     */
    public static String findCameraIdForFacing(CameraLookup cameraLookup, Integer lensFacing, List list) throws CameraAccessError {
        if (lensFacing == null) {
            return null;
        }
        if (list.contains("0") && list.contains("1")) {
            if (lensFacing.intValue() == 1) {
                if (((Integer) cameraLookup.characteristics("0").get(CameraCharacteristics.LENS_FACING)).intValue() == 1) {
                    return "1";
                }
            } else if (lensFacing.intValue() == 0 && ((Integer) cameraLookup.characteristics("1").get(CameraCharacteristics.LENS_FACING)).intValue() == 0) {
                return "0";
            }
        }
        return null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (this.mode) {
            case 1:
                return super.clone();
            default:
                return super.clone();
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.mode) {
            case 1:
                super.finalize();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
