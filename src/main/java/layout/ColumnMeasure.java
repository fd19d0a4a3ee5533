package layout;

import androidx.compose.runtime.Composer;

/** Project class (not a Compose library class): columnMeasurePolicy under its shrunk name. */
public final class ColumnMeasure {
    private ColumnMeasure() {
    }

    public static ColumnMeasurePolicy columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy(RowColumnHelper.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed));
    }
}
