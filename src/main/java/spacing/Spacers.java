package spacing;

import androidx.compose.runtime.Composer;

/** Project class (not a Compose library class): Spacer(modifier) under its shrunk name. */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Object modifier, Composer composer) {
        layout.Spacers.spacer(modifier, composer);
    }
}
