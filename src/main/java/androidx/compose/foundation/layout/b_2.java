package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import helpers.Boxed;

/**
 * Project class (not part of the Compose library): the shrunk name of Compose's BoxScope as the
 * order screens use it inside a Box; forwards to BoxScopeInstance.
 */
public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    /** modifier.align(alignment) inside the box. */
    public Modifier a(Object modifier, Object alignment) {
        return BoxScopeInstance.INSTANCE.align((Modifier) Boxed.real(modifier), (Alignment) Boxed.real(alignment));
    }
}
