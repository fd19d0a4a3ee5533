package J0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.login2.ComposedModifierHelper;

/** Project class (not a Compose library class): Composer.materialize(modifier) under its shrunk name. */
public final class a_2 {
    private a_2() {
    }

    public static Modifier d(Object modifier, Composer composer) {
        return ComposedModifierHelper.materialize(modifier, composer);
    }
}
