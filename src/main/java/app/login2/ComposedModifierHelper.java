package app.login2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import helpers.Boxed;

/** Project class (not a Compose library class): Composer.materialize(modifier) under its shrunk name. */
public final class ComposedModifierHelper {
    private ComposedModifierHelper() {
    }

    public static Modifier materialize(Object modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, (Modifier) Boxed.real(modifier));
    }

    /** modifier.composed(factory): factory builds the modifier in composition (no inspector info). */
    public static Modifier composed(Object modifier, kotlin.jvm.functions.Function3 factory) {
        return ComposedModifierKt.composed((Modifier) Boxed.real(modifier), androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory);
    }
}
