package h0;

import layout.BoxPolicies;

/** Project class (not a Compose library class): the Box measure policy for an alignment under its shrunk name. */
public final class m_2 {
    private m_2() {
    }

    public static g1.I_2 e(Object alignment, boolean propagateMinConstraints) {
        return new g1.I_2(BoxPolicies.boxMeasurePolicy(alignment, propagateMinConstraints).value);
    }
}
