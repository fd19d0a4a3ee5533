package animation;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Project class (not a Compose library class): animateFloatAsState(target) with the default spring, under its shrunk name. */
public final class FloatAnimations {
    private FloatAnimations() {
    }

    public static State<Float> animate(float targetValue, Composer composer) {
        // Defaults mask: animationSpec, visibilityThreshold, label and finishedListener keep theirs.
        return AnimateAsStateKt.animateFloatAsState(targetValue, null, 0.0F, null, null, composer, 0, 30);
    }
}
