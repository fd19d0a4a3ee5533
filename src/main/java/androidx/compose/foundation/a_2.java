package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.composebridge.ComposeValues;
import app.composebridge.OrderValues;
import helpers.Boxed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Project class (not part of the Compose library): the shrunk name of Compose foundation's
 * background and clickable modifiers as the order screens call them.
 */
public final class a_2 {
    private a_2() {
    }

    /** modifier.background(color, shape). */
    public static Modifier b(Object modifier, long color, Object shape) {
        return ComposeValues.background((Modifier) Boxed.real(modifier), color, (Shape) Boxed.real(shape));
    }

    /**
     * modifier.clickable(enabled, onClickLabel, role = null, onClick) with defaults: bit 1 enabled
     * (true), bit 2 onClickLabel (null), bit 4 role (null).
     */
    public static Modifier d(Object modifier, boolean enabled, String onClickLabel, Function0 onClick, int defaults) {
        boolean isEnabled = (defaults & 1) != 0 || enabled;
        String label = (defaults & 2) != 0 ? null : onClickLabel;
        return OrderValues.clickable((Modifier) Boxed.real(modifier), isEnabled, label, () -> {
            onClick.invoke();
            return Unit.INSTANCE;
        });
    }
}
