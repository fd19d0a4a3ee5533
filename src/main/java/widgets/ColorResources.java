package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** Project class (not a Compose library class): colorResource(id) under its shrunk name; returns the packed Color. */
public final class ColorResources {
    private ColorResources() {
    }

    public static long colorResource(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
