/*
 * Redraws a details section on recomposition: invoke takes the composer and an integer, then calls
 * OrderComponents.DetailsSection again with the captured details, callback and saved change flags.
 */
package app.ordering.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.carwash.ActionCallback;
import app.util.OrderComponents;
import com.torlarel.app.ordering.models.Details;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailsContent implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Details details;
    public final ActionCallback target;
    public final int changed;

    public DetailsContent(Details details, ActionCallback target, int changed, int variant) {
        this.variant = variant;
        this.details = details;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The integer argument above is only checked for null; a null throws NullPointerException
        // before anything is drawn.
        switch (variant) {
            case 0:
                {
                    ActionCallback target = this.target;
                    // Sets the lowest bit of the saved flags, which Compose reads as forcing the
                    // section to recompose, before updateChangedFlags adjusts them.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    OrderComponents.DetailsSection(details, target, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ActionCallback target = this.target;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    OrderComponents.DetailsSection(details, target, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
