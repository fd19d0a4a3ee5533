package h0;

import androidx.compose.runtime.Composer;

import layout.RowColumnHelper;

/** Project class (not a Compose library class): columnMeasurePolicy under its shrunk name. */
public final class q_2 {
    private q_2() {
    }

    public static s_2 a(Object verticalArrangement, Object horizontalAlignment, Composer composer, int changed) {
        return new s_2(RowColumnHelper.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed));
    }
}
