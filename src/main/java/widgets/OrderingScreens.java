package widgets;

import androidx.compose.runtime.Composer;

import app.carwash.ActionCallback;
import app.core.Priority;
import app.ordering.ui.OrderBasketUiState;
import app.util.OrderComponents;

/**
 * The ordering fragment's screen: the basket (OrderComponents.OrderBasketFooter draws toolbar,
 * sections, footer button and loading spinner). A basket opened with route data is a receipt
 * (OrderingFragment loads it by order id), which is shown read-only.
 */
public final class OrderingScreens {
    private OrderingScreens() {
    }

    public static void orderingScreen(OrderBasketUiState state, Priority screenType, String routeAdditionalData, ActionCallback actionCallback,
            Composer composer, int changed) {
        OrderComponents.OrderBasketFooter(state, screenType, routeAdditionalData != null, actionCallback, composer, changed);
    }
}
