package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.composebridge.ComposeBridge;
import helpers.Boxed;

/** Project class (not a Compose library class): material3 CircularProgressIndicator under its shrunk name. */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void circular(Object modifier, long color, float strokeWidthDp, long trackColor, int strokeCap, Composer composer,
            int changed, int defaults) {
        ComposeBridge.circularProgressIndicator((Modifier) Boxed.real(modifier), color, strokeWidthDp, trackColor, strokeCap, composer,
                changed, defaults);
    }
}
