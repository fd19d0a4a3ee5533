/*
 * Fills a lazy column with one row per basket section. invoke receives the column's LazyListScope,
 * takes the section list out of the current OrderBasketUiState, and registers that many items.
 * Their content type comes from BasketItemKeyLookup and their body from BasketSectionsContent, and
 * both get the same list, so a row index always points at the same section in each.
 */
package app.ordering.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.carwash.ActionCallback;
import com.torlarel.app.ordering.models.OrderBasketData;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BasketListBuilder implements Function1 {
    public final OrderBasketUiState orderBasketUiState;
    public final ActionCallback target;
    public final boolean isEdit;

    public BasketListBuilder(OrderBasketUiState orderBasketUiState, ActionCallback target, boolean isEdit) {
        this.orderBasketUiState = orderBasketUiState;
        this.target = target;
        this.isEdit = isEdit;
    }

    @Override
    public final Object invoke(Object o) {
        LazyListScope lazyListScope = (LazyListScope) o;
        OrderBasketUiState orderBasketUiState = this.orderBasketUiState;
        // Throws NullPointerException if the state given to the constructor was null, before any
        // rows are registered.
        Intrinsics.checkNotNullParameter(orderBasketUiState, "$orderBasketUiState");
        ActionCallback target = this.target;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        OrderBasketData orderBasketData = orderBasketUiState.data;
        List basketSections;
        // Missing data and a null section list both fall back to the empty list, which gives zero
        // rows instead of a NullPointerException.
        if (orderBasketData == null || (basketSections = orderBasketData.getBasketSections()) == null) {
            basketSections = EmptyList.INSTANCE;
        }
        int size = basketSections.size();
        BasketItemKeyLookup contentType = new BasketItemKeyLookup(0, basketSections);
        BasketSectionsContent content = new BasketSectionsContent(basketSections, target, isEdit);
        ComposableLambdaImpl itemContent = new ComposableLambdaImpl(-632812321, true, content);
        // The null key makes the lazy list key rows by position, so row state follows the index,
        // not the section.
        lazyListScope.items(size, null, contentType, (kotlin.jvm.functions.Function4) itemContent);
        return Unit.INSTANCE;
    }
}
