package haptics;

import android.os.VibrationEffect;

/** The scan feedback vibration (API 26+): one 200 ms pulse at the default strength. */
public final class VibrationEffects {
    private VibrationEffects() {
    }

    public static VibrationEffect defaultEffect() {
        return VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
