package u0;

import androidx.compose.runtime.Composer;

import material.ProgressIndicators;

/** Project class (not a Compose library class): material3 CircularProgressIndicator under its shrunk name. */
public final class J_2 {
    private J_2() {
    }

    public static void a(Object modifier, long color, float strokeWidthDp, long trackColor, int strokeCap, Composer composer, int changed,
            int defaults) {
        ProgressIndicators.circular(modifier, color, strokeWidthDp, trackColor, strokeCap, composer, changed, defaults);
    }
}
