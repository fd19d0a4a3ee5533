package units;

import androidx.compose.ui.unit.TextUnitKt;

/** Project class (not a Compose library class): the sp extension (packed TextUnit long) under its shrunk name. */
public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(float value) {
        return TextUnitKt.getSp(value);
    }
}
