/*
 * Draws one basket section row for the lazy list. invoke receives the item scope, the row index,
 * the composer and the change flags. It first decides whether the row can be skipped; otherwise it
 * looks up the section at that index and draws the OrderComponents section that matches the
 * section's type string.
 */
package app.ordering.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.carwash.ActionCallback;
import app.util.OrderComponents;
import com.torlarel.app.ordering.models.BasketSections;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class BasketSectionsContent extends Lambda implements Function4 {
    public final List basketSections;
    public final ActionCallback target;
    public final boolean isEdit;

    public BasketSectionsContent(List basketSections, ActionCallback target, boolean isEdit) {
        super(4);
        this.basketSections = basketSections;
        this.target = target;
        this.isEdit = isEdit;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        LazyItemScope lazyItemScope = (LazyItemScope) o;
        int i = ((Number) o1).intValue();
        Composer composer = (Composer) o2;
        int i2 = ((Number) o3).intValue();
        int i3;
        // When the caller left the scope's two flag bits clear, the composer is asked: 4 marks the
        // scope changed, 2 unchanged.
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        // Same check for the index in the next bits: 32 marks it changed, 16 unchanged.
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // Skips only when the masked flags equal 146 and skipping is enabled. Example: incoming
        // 128 with unchanged scope (2) and index (16) gives 146, so the row is skipped; incoming 0
        // gives 18, so the row is drawn.
        if ((i3 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BasketSections basketSections = (BasketSections) this.basketSections.get(i);
            composer.startReplaceGroup(617737207);

            // Each type check sits in its own replace group, so the group structure is the same
            // whichever section is drawn; a type that matches none of the four strings draws
            // nothing.
            composer.startReplaceGroup(1543947373);
            boolean isDetails = Intrinsics.areEqual(basketSections.getType(), "details");
            ActionCallback target = this.target;
            if (isDetails) {
                OrderComponents.DetailsSection(basketSections.getDetails(), target, composer, 8);
            }
            composer.endReplaceGroup();

            composer.startReplaceGroup(1543950465);
            if (Intrinsics.areEqual(basketSections.getType(), "selections")) {
                OrderComponents.SelectionsSection(basketSections.getSelections(), this.isEdit, target, composer, 8);
            }
            composer.endReplaceGroup();

            composer.startReplaceGroup(1543954156);
            if (Intrinsics.areEqual(basketSections.getType(), "suggestions")) {
                OrderComponents.SuggestionsSection(basketSections.getSuggestions(), composer, 8);
            }
            composer.endReplaceGroup();

            composer.startReplaceGroup(1543957146);
            if (Intrinsics.areEqual(basketSections.getType(), "total")) {
                OrderComponents.TotalSection(basketSections.getTotal(), composer, 8);
            }
            composer.endReplaceGroup();

            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
