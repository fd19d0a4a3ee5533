package app.util;

import android.os.VibrationAttributes;

/** The attributes of the feedback vibration (API 33+): a touch feedback. */
public final class AudioAttributesHelper {
    private AudioAttributesHelper() {
    }

    public static VibrationAttributes defaultAttributes() {
        return VibrationAttributes.createForUsage(VibrationAttributes.USAGE_TOUCH);
    }
}
