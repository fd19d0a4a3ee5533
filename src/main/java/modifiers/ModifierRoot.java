package modifiers;

import androidx.compose.ui.Modifier;

import helpers.Boxed;

/** Project class (not a Compose library class): the empty Modifier (Modifier.Companion) under its shrunk name. */
public final class ModifierRoot implements Boxed {
    public static final ModifierRoot INSTANCE = new ModifierRoot();

    private ModifierRoot() {
    }

    @Override
    public Object real() {
        return Modifier.Companion;
    }
}
