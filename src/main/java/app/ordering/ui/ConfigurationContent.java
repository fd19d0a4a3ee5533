/*
 * Compose content function that, by kind, re-renders either a configuration block through
 * OrderItemScreens.showConfiguration or the basket footer through
 * OrderComponents.OrderBasketFooter. The three Object-typed slots are reinterpreted per kind. For
 * kinds 0 and 1 they hold a Configuration, a List of selected items and an OptionSelectAction. For
 * other kinds they hold an OrderBasketUiState, a Priority screen type and an ActionCallback.
 */
package app.ordering.ui;

import app.carwash.ActionCallback;
import app.core.Priority;
import app.util.OrderComponents;
import app.util.OrderItemScreens;
import com.torlarel.app.ordering.models.Configuration;

import java.util.List;

public final class ConfigurationContent implements kotlin.jvm.functions.Function2 {
    /**
     * Declared as Function1 but cast to the concrete action type each branch expects, so any other
     * Function1 fails with ClassCastException.
     */
    public final kotlin.jvm.functions.Function1 $callbacks;
    public final int $changed;
    public final Object $configuration;
    public final boolean $enabled;
    public final Object $selectedItems;

    public ConfigurationContent(Object configuration, Object selectedItems, boolean enabled, kotlin.jvm.functions.Function1 callbacks, int changed, int kind) {
        this.kind = kind;
        this.$configuration = configuration;
        this.$selectedItems = selectedItems;
        this.$enabled = enabled;
        this.$callbacks = callbacks;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                List items = (List) this.$selectedItems;
                OptionSelectAction callback = (OptionSelectAction) this.$callbacks;
                OrderItemScreens.showConfiguration((Configuration) this.$configuration, items, this.$enabled, callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                List items2 = (List) this.$selectedItems;
                OptionSelectAction callback2 = (OptionSelectAction) this.$callbacks;
                OrderItemScreens.showConfiguration((Configuration) this.$configuration, items2, this.$enabled, callback2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                OrderBasketUiState orderBasketUiState = (OrderBasketUiState) this.$configuration;
                // Only the footer branch null-checks its state and screen type; the configuration
                // branches pass their values through unchecked.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderBasketUiState, "$orderBasketUiState");
                Priority screenType = (Priority) this.$selectedItems;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenType, "$screenType");
                ActionCallback callback3 = (ActionCallback) this.$callbacks;
                OrderComponents.OrderBasketFooter(orderBasketUiState, screenType, this.$enabled, callback3, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    // 0 and 1 show a configuration, any other kind shows the basket footer
    public final int kind;
}
