/*
 * Computes the item total as (basePrice + sum of config option prices + sum of option price ×
 * current selection) × quantity. For example, base 5.0, config options 1.0 and 0.5, one option
 * priced 2.0 with selection 3, and quantity 2 give (6.5 + 6.0) × 2 = 25.0. The quantity is read at
 * call time.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.Option;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.functions.NullaryFunction;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.IntState;

/**
 * Responsible for supplying the calculated total price based on the UiState and current quantity.
 *
 * The quantity is passed in as an IntState, so that the latest
 * quantity value is read whenever the price is calculated.
 */
public final class TotalPriceSupplier implements NullaryFunction {
    /**
     * Per-unit base before any option prices are added.
     */
    public final double basePrice;
    public final OrderItemUiState uiState;
    public final IntState quantityState;

    public TotalPriceSupplier(double d, OrderItemUiState orderItemUiState, IntState quantityState) {
        this.basePrice = d;
        this.uiState = orderItemUiState;
        this.quantityState = quantityState;
    }

    @Override
    public final Object invoke() {
        OrderItemUiState $uiState = this.uiState;
        Intrinsics.checkNotNullParameter($uiState, "$uiState");
        IntState $quantity$delegate = this.quantityState;
        Intrinsics.checkNotNullParameter($quantity$delegate, "$quantity$delegate");
        double configIdPrice = 0.0d;
        // A null map or null values collection adds nothing to the unit price.
        Map configIdSelections = $uiState.configIdSelectionsMap;
        Collection configIdValues;
        if (configIdSelections != null && (configIdValues = configIdSelections.values()) != null) {
            // Lists in the map are flattened into one list, and null entries are dropped before
            // summing.
            for (Option option : (List<Option>) CollectionsKt.filterNotNull(CollectionsKt.flatten((Iterable) configIdValues))) {
                configIdPrice += option.getPrice();
            }
        }
        double unitPrice = this.basePrice + configIdPrice;
        double optionsPrice = 0.0d;
        Map optionsSelectionMap = $uiState.optionsSelectionMap;
        if (optionsSelectionMap != null) {
            Collection optionValues = optionsSelectionMap.values();
            if (optionValues != null) {
                for (Option option2 : (List<Option>) CollectionsKt.filterNotNull(CollectionsKt.flatten((Iterable) optionValues))) {
                    Integer currentSelection = option2.getCurrentSelection();
                    // A null current selection counts as zero, so that option adds nothing.
                    optionsPrice += option2.getPrice() * (currentSelection != null ? currentSelection.intValue() : 0);
                }
            }
        }
        // A quantity of 0 gives a total of 0.0.
        return Double.valueOf((unitPrice + optionsPrice) * $quantity$delegate.getIntValue());
    }
}
