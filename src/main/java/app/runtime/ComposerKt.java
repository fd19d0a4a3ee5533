package app.runtime;

import androidx.compose.runtime.Composer;

/** Project class (not a Compose library class): Composer.Empty (the never-written slot marker) under its shrunk name. */
public final class ComposerKt {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerKt() {
    }
}
