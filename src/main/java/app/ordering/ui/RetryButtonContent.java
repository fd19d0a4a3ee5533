/*
 * Composable body of the retry control: unless it can skip, it draws Buttons.button, passing it a
 * RetryAction (variant 1) bound to the same fragment and error state.
 */
package app.ordering.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.compose.Buttons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryButtonContent implements Function2 {
    public final OrderingItemFragment fragment;
    public final MutableState errorState;

    public RetryButtonContent(OrderingItemFragment fragment, MutableState errorState) {
        this.fragment = fragment;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skips when the flags masked with 0xb equal 2 and the composer allows skipping; flags 2
        // skip, while flags 3 (force bit set) give 3 and redraw.
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState errorState = this.errorState;
            OrderingItemFragment fragment = this.fragment;
            Buttons.button(new RetryAction(fragment, errorState, 1), null, false, null, null, null, null, null,
                    OrderingComposables.OK_BUTTON, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
