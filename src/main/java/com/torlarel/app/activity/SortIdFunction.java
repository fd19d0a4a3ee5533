package com.torlarel.app.activity;

import java.util.function.ToIntFunction;

/**
 * Reads a feature's unique sort id through one of the two property references.
 */
public final class SortIdFunction implements ToIntFunction {

    // ---- Fields ----

    public final int mode;

    // ---- Construction ----

    public SortIdFunction(int i) {
        // Mode 0 reads through FeatureUniqueSortIdProperty, and any other value reads through the
        // Alt reference; both return the same getter.
        this.mode = i;
    }

    // ---- Behavior ----

    @Override
    public final int applyAsInt(Object obj) {
        switch (this.mode) {
            case 0:
                // The boxed Integer is unboxed, so a null from the getter would fail here.
                return ((Number) FeatureUniqueSortIdProperty.PROPERTY.get(obj)).intValue();
            default:
                return ((Number) FeatureUniqueSortIdPropertyAlt.PROPERTY.get(obj)).intValue();
        }
    }
}
