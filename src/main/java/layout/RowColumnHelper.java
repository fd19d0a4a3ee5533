/*
 * Unwraps project-wrapped arrangement and alignment values and hands them to Compose's column
 * measure policy.
 */
package layout;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import helpers.Boxed;

/** Project class (not a Compose library class): columnMeasurePolicy under its shrunk name. */
public final class RowColumnHelper {
    private RowColumnHelper() {
    }

    public static MeasurePolicy columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment, Composer composer, int changed) {
        // Either cast fails with ClassCastException if the unwrapped value is not a vertical
        // arrangement or a horizontal alignment.
        return ColumnKt.columnMeasurePolicy((androidx.compose.foundation.layout.Arrangement.Vertical) Boxed.real(verticalArrangement),
                (Alignment.Horizontal) Boxed.real(horizontalAlignment), composer, changed);
    }
}
