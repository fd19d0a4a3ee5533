/*
 * Builds a Row's Compose measure policy from project-wrapped arguments and wraps the result in a
 * RowPolicy.
 */
package layout;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

import helpers.Boxed;

/** Project class (not a Compose library class): rowMeasurePolicy under its shrunk name. */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static RowPolicy rowMeasurePolicy(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        // composer and changed are passed straight through; the casts fail if the unwrapped values
        // are not a horizontal arrangement and a vertical alignment.
        return new RowPolicy(RowKt.rowMeasurePolicy((androidx.compose.foundation.layout.Arrangement.Horizontal) Boxed.real(horizontalArrangement),
                (Alignment.Vertical) Boxed.real(verticalAlignment), composer, changed));
    }
}
