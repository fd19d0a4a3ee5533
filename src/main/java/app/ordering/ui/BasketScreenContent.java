/*
 * Compose content function that re-invokes OrderItemScreens.showOrderItem with the captured UI
 * state, screen type, update and checkout callbacks and view model. The stored changed flags are
 * forwarded through updateChangedFlags with bit 0 set.
 */
package app.ordering.ui;

import app.core.Priority;
import app.util.OrderItemScreens;

import com.torlarel.app.ordering.OrderingViewModel;

public final class BasketScreenContent implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final OrderItemUiState uiState;
    public final Priority screenType;
    public final VibrationFeedbackAction onUpdate;
    public final OrderingViewModel viewModel;
    public final VibrationFeedbackAction onCheckout;

    public BasketScreenContent(OrderItemUiState uiState, Priority screenType, VibrationFeedbackAction onUpdate, OrderingViewModel viewModel, VibrationFeedbackAction onCheckout, int changed) {
        this.uiState = uiState;
        this.screenType = screenType;
        this.onUpdate = onUpdate;
        this.viewModel = viewModel;
        this.onCheckout = onCheckout;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        OrderItemUiState uiState = this.uiState;
        // Only uiState and screenType are null-checked; the two callbacks and the view model are
        // forwarded as they are.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
        Priority screenType = this.screenType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenType, "$screenType");
        OrderItemScreens.showOrderItem(uiState, screenType, this.onUpdate, this.viewModel, this.onCheckout, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
