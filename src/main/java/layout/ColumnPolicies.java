package layout;

import androidx.compose.runtime.Composer;

/** Project class (not a Compose library class): columnMeasurePolicy under its shrunk name. */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static ColumnPolicy columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment, Composer composer, int changed) {
        return new ColumnPolicy(RowColumnHelper.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed));
    }
}
