/*
 * Supplies the per-row content type for the basket list: given a row index, it reads that entry of
 * the captured sections list and returns null, so every row shares the same null content type.
 */
package app.ordering.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class BasketItemKeyLookup extends Lambda implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * Same list that BasketSectionsContent reads; indexes come from the lazy list and must be
     * below its size, or get throws IndexOutOfBoundsException.
     */
    public final List basketSections;

    public BasketItemKeyLookup(int variant, List basketSections) {
        super(1);
        this.variant = variant;
        this.basketSections = basketSections;
    }

    @Override
    public final Object invoke(Object o1) {
        switch (variant) {
            case 0:
                {
                    int index = ((Number) o1).intValue();
                    basketSections.get(index);
                    return null;
                }
            default:
                {
                    int index = ((Number) o1).intValue();
                    basketSections.get(index);
                    return null;
                }
        }
    }
}
