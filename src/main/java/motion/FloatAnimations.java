package motion;

import androidx.compose.runtime.Composer;

import runtime.MutableStateHolder;

/** Project class (not a Compose library class): animateFloatAsState(target) with the default spring, under its shrunk name. */
public final class FloatAnimations {
    private FloatAnimations() {
    }

    public static MutableStateHolder animateFloat(float targetValue, Composer composer) {
        return new MutableStateHolder(animation.FloatAnimations.animate(targetValue, composer));
    }
}
