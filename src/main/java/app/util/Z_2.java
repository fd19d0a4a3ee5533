package app.util;

import androidx.compose.runtime.Composer;

/** Project class (not a Compose library class): colorResource(id) under its shrunk name; returns the packed Color. */
public final class Z_2 {
    private Z_2() {
    }

    public static long a(Composer composer, int id) {
        return ColorResources.colorResource(composer, id);
    }
}
