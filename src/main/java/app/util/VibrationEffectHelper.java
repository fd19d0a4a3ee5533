package app.util;

import android.os.VibrationEffect;

/** One-shot vibrations at the default amplitude (API 26+). */
public final class VibrationEffectHelper {
    private VibrationEffectHelper() {
    }

    public static VibrationEffect createOneShot(long millis) {
        return VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
