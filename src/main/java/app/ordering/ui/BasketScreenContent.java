package app.ordering.ui;

import app.core.Priority;
import app.util.OrderItemScreens;

import viewmodels.OrderViewModel;

public final class BasketScreenContent implements Bj.e_2 {
    public final int $$changed;
    public final OrderItemUiState uiState;
    public final Priority screenType;
    public final VibrationFeedbackAction onUpdate;
    public final OrderViewModel viewModel;
    public final VibrationFeedbackAction onCheckout;

    public BasketScreenContent(OrderItemUiState uiState, Priority screenType, VibrationFeedbackAction onUpdate, OrderViewModel viewModel, VibrationFeedbackAction onCheckout, int changed) {
        this.uiState = uiState;
        this.screenType = screenType;
        this.onUpdate = onUpdate;
        this.viewModel = viewModel;
        this.onCheckout = onCheckout;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        x0.m_2 composer = (x0.m_2) composerArg;
        ((Integer) changedArg).getClass();
        OrderItemUiState uiState = this.uiState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
        Priority screenType = this.screenType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenType, "$screenType");
        OrderItemScreens.showOrderItem(uiState, screenType, this.onUpdate, this.viewModel, this.onCheckout, composer, x0.d_2.T(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
