/*
 * Click handler for a Right element: invoke passes the captured Right object itself to the
 * callback and returns Unit. All three variant branches do this, so the variant value does not
 * change the result.
 */
package app.ordering.ui;

import app.carwash.ActionCallback;
import com.torlarel.app.ordering.models.Right;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RightClickAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final ActionCallback target;
    public final Right right;

    public RightClickAction(ActionCallback target, Right right, int variant) {
        this.variant = variant;
        this.target = target;
        this.right = right;
    }

    /**
     * The callback receives the model object itself, not an action read from it as in
     * HeaderClickAction or the second branch of ItemDeleteAction.
     */
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    ActionCallback target = this.target;
                    Right right = this.right;
                    // Each branch checks the Right for null first, so a null one throws
                    // NullPointerException and never reaches the callback.
                    Intrinsics.checkNotNullParameter(right, "$right");
                    target.invoke(right);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ActionCallback target = this.target;
                    Right right = this.right;
                    Intrinsics.checkNotNullParameter(right, "$right");
                    target.invoke(right);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ActionCallback target = this.target;
                    Right right = this.right;
                    Intrinsics.checkNotNullParameter(right, "$right");
                    target.invoke(right);
                    return Unit.INSTANCE;
                }
        }
    }
}
