package qd;

import androidx.compose.ui.unit.TextUnitKt;

/** Project class (not a Compose library class): the sp extension (packed TextUnit long) under its shrunk name. */
public final class a_2 {
    private a_2() {
    }

    public static long f(float value) {
        return TextUnitKt.getSp(value);
    }
}
