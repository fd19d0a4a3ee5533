package modifiers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.login2.ComposedModifierHelper;

/** Project class (not a Compose library class): Composer.materialize(modifier) under its shrunk name. */
public final class Modifiers {
    private Modifiers() {
    }

    public static Modifier materialize(Object modifier, Composer composer) {
        return ComposedModifierHelper.materialize(modifier, composer);
    }
}
