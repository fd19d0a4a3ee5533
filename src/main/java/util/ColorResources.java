package util;

import androidx.compose.runtime.Composer;

/** Project class (not a Compose library class): colorResource(id) under its shrunk name; returns the packed Color. */
public final class ColorResources {
    private ColorResources() {
    }

    public static long colorResource(Composer composer, int id) {
        return app.util.ColorResources.colorResource(composer, id);
    }
}
