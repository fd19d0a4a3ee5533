/*
 * Retry handler for the item screen: whatever the variant, invoke hides the error by setting the
 * captured state to false, then asks the fragment's view model to clear its selection.
 */
package app.ordering.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RetryAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final OrderingItemFragment fragment;
    public final MutableState errorState;

    public RetryAction(OrderingItemFragment fragment, MutableState errorState, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    OrderingItemFragment fragment = this.fragment;
                    // Throws NullPointerException if no fragment was captured, before the error
                    // state changes.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The error flag is reset first, so it is already false when clearSelection
                    // runs.
                    errorState.setValue(Boolean.FALSE);
                    fragment.getViewModel().clearSelection();
                    return Unit.INSTANCE;
                }
            default:
                {
                    OrderingItemFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    errorState.setValue(Boolean.FALSE);
                    fragment.getViewModel().clearSelection();
                    return Unit.INSTANCE;
                }
        }
    }
}
