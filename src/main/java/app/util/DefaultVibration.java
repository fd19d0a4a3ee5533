package app.util;

import android.os.VibrationEffect;

/** The short tap vibration of the app's feedback: 200 ms at the default amplitude. */
public final class DefaultVibration {
    private DefaultVibration() {
    }

    public static VibrationEffect defaultEffect() {
        return VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
