package layout;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import helpers.Boxed;

/** Project class (not a Compose library class): Spacer(modifier) under its shrunk name. */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Object modifier, Composer composer) {
        SpacerKt.Spacer((Modifier) Boxed.real(modifier), composer, 0);
    }
}
