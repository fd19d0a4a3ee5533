package modifiers;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import functions.OneArgFunction;

/** Project class (not a Compose library class): element.semantics(mergeDescendants, properties) under its shrunk name. */
public final class ModifierChains {
    private ModifierChains() {
    }

    public static Modifier chain(Modifier element, boolean mergeDescendants, OneArgFunction properties) {
        return SemanticsModifierKt.semantics(element, mergeDescendants, properties);
    }
}
