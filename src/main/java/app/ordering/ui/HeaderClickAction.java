/*
 * Click handler for a selections header: invoke hands either the header link or the selections
 * action to the callback, chosen by variant, and returns Unit.
 */
package app.ordering.ui;

import app.carwash.ActionCallback;
import com.torlarel.app.ordering.models.Selections;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeaderClickAction implements Function0 {
    // 0 opens the header link, any other value runs the selections action.
    public final int variant;
    public final ActionCallback target;
    public final Selections selections;

    public HeaderClickAction(ActionCallback target, Selections selections, int variant) {
        this.variant = variant;
        this.target = target;
        this.selections = selections;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // A null selections throws NullPointerException here; whatever getHeaderLink
                    // returns, null included, goes to the callback.
                    target.invoke(selections.getHeaderLink());
                    return Unit.INSTANCE;
                }
            default:
                {
                    target.invoke(selections.getAction());
                    return Unit.INSTANCE;
                }
        }
    }
}
