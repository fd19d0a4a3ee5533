package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;

import helpers.Boxed;

/** Project class (not part of the Compose library): Modifier.focusRequester(requester) under its shrunk name. */
public final class a_2 {
    private a_2() {
    }

    public static Modifier a(Object modifier, FocusRequester focusRequester) {
        return FocusRequesterModifierKt.focusRequester((Modifier) Boxed.real(modifier), focusRequester);
    }
}
