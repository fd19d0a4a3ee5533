package layout;

import androidx.compose.runtime.Composer;

/** Project class (not a Compose library class): rowMeasurePolicy under its shrunk name. */
public final class RowMeasure {
    private RowMeasure() {
    }

    public static RowMeasurePolicy rowMeasurePolicy(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        return new RowMeasurePolicy(RowPolicies.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed).value);
    }
}
