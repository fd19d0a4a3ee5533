package app.login2;

import androidx.compose.ui.Modifier;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): the empty Modifier (androidx.compose.ui.Modifier's
 * Companion) under its shrunk name; the project forwarders hand Modifier.Companion to Compose.
 */
public final class ModifierCompanion implements Boxed {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
    }

    @Override
    public Object real() {
        return Modifier.Companion;
    }
}
