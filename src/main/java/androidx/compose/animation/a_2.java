package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import helpers.Boxed;
import kotlin.jvm.functions.Function3;

/**
 * Project class (not part of the Compose library): AnimatedVisibility(visible, modifier, enter,
 * exit, label, content) under its shrunk names. A null modifier or label takes the default.
 */
public final class a_2 {
    private a_2() {
    }

    public static void c(boolean visible, Object modifier, EnterTransition enter, ExitTransition exit, String label, Function3 content,
            Composer composer, int changed) {
        d(visible, modifier, enter, exit, label, content, composer, changed);
    }

    public static void d(boolean visible, Object modifier, EnterTransition enter, ExitTransition exit, String label, Function3 content,
            Composer composer, int changed) {
        int defaults = (modifier == null ? 2 : 0) | (enter == null ? 4 : 0) | (exit == null ? 8 : 0) | (label == null ? 16 : 0);
        AnimatedVisibilityKt.AnimatedVisibility(visible, (Modifier) Boxed.real(modifier), enter, exit, label, content, composer, changed, defaults);
    }
}
