/*
 * Converts surface rotation constants to degrees and combines a source and a destination rotation
 * into a relative image rotation. The inputs and result are logged when verbose logging is enabled
 * for this tag.
 */
package app.util;

import java.util.List;

public abstract class CameraOrientationUtil {

    /**
     * Opposite facing subtracts: source 90 and dest 270 give (90 - 270 + 360) % 360 = 180.
     * Otherwise the two add, so 90 and 270 give 0. Inputs within 0 to 359 keep the result in that
     * range.
     */
    public static int getRelativeImageRotation(int destRotationDegrees, boolean isOppositeFacing, int sourceRotationDegrees) {
        int result;
        if (isOppositeFacing) {
            result = (sourceRotationDegrees - destRotationDegrees + 360) % 360;
        } else {
            result = (sourceRotationDegrees + destRotationDegrees) % 360;
        }
        if (androidx.camera.core.Logger.isVerboseEnabled("CameraOrientationUtil")) {
            StringBuilder sb = new StringBuilder();
            sb.append("getRelativeImageRotation: destRotationDegrees=");
            sb.append(destRotationDegrees);
            sb.append(", sourceRotationDegrees=");
            sb.append(sourceRotationDegrees);
            sb.append(", isOppositeFacing=");
            sb.append(isOppositeFacing);
            sb.append(", result=");
            sb.append(result);
            androidx.camera.core.Logger.d("CameraOrientationUtil", sb.toString());
        }
        return result;
    }

    /**
     * Maps 0, 1, 2 and 3 to 0, 90, 180 and 270 degrees; any other value throws
     * IllegalArgumentException.
     */
    public static int surfaceRotationToDegrees(int surfaceRotation) {
        if (surfaceRotation == 0) {
            return 0;
        }
        if (surfaceRotation == 1) {
            return 90;
        }
        if (surfaceRotation == 2) {
            return 180;
        }
        if (surfaceRotation == 3) {
            return 270;
        }
        throw new IllegalArgumentException(com.google.android.gms.internal.measurement.N2_2.x(surfaceRotation, "Unsupported surface rotation: "));
    }

    public abstract List selectCameraIds(List cameraIds, String favoriteCameraId);
}
