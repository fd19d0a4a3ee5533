package interpolation;

import android.view.animation.Interpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import android.view.animation.LinearInterpolator;

/**
 * The bottom bar indicators' easing curves, by index: 0 fast-out-slow-in (the long 287 ms moves),
 * 1 linear (the short scale steps and pulses), 2 fast-out-linear-in, 3 linear-out-slow-in, 4
 * accelerate-decelerate (the indicator's short last stretch, either way).
 */
public final class IntEncoding {
    public static final Interpolator[] interpolators = {
            new FastOutSlowInInterpolator(),
            new LinearInterpolator(),
            new FastOutLinearInInterpolator(),
            new LinearOutSlowInInterpolator(),
            new AccelerateDecelerateInterpolator()
    };

    private IntEncoding() {
    }
}
