package layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

import helpers.Boxed;
import measure.BoxPolicy;

/** Project class (not a Compose library class): the Box measure policy for an alignment under its shrunk name. */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static BoxPolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) Boxed.real(alignment), propagateMinConstraints));
    }
}
