package runtime;

import androidx.compose.runtime.Composer;

/** Project class (not a Compose library class): Composer.Empty (the never-written slot marker) under its shrunk name. */
public final class ComposerCompanion {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerCompanion() {
    }
}
