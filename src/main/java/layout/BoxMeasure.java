package layout;

import androidx.compose.ui.layout.MeasurePolicy;

/** Project class (not a Compose library class): the Box measure policy for an alignment under its shrunk name. */
public final class BoxMeasure {
    private BoxMeasure() {
    }

    public static MeasurePolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return BoxPolicies.boxMeasurePolicy(alignment, propagateMinConstraints).value;
    }
}
