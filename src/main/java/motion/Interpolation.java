package motion;

import com.google.android.material.animation.AnimationUtils;

/** Material's linear interpolation, with the fraction between the two ends: hands on to AnimationUtils.lerp. */
public final class Interpolation {
    private Interpolation() {
    }

    public static int lerp(int start, float fraction, int end) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
