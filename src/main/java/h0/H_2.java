package h0;

import androidx.compose.runtime.Composer;

import layout.RowPolicies;

/** Project class (not a Compose library class): rowMeasurePolicy under its shrunk name. */
public final class H_2 {
    private H_2() {
    }

    public static I_2 a(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        return new I_2(RowPolicies.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed).value);
    }
}
