package y6;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.composebridge.OrderValues;
import helpers.Boxed;

/** Project class (not a Compose library class): rememberScrollState() and Modifier.verticalScroll(state) under shrunk names. */
public final class c3 {
    private c3() {
    }

    public static ScrollState a(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static Modifier b(Object modifier, ScrollState state) {
        return OrderValues.verticalScroll((Modifier) Boxed.real(modifier), state);
    }
}
