/*
 * Immutable screen state for the basket: the loaded basket data, a loading flag and an error
 * message, with value equality, hashing and text output over all three fields.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.OrderBasketData;
import kotlin.jvm.internal.Intrinsics;

public final class OrderBasketUiState {
    public final OrderBasketData data;
    public final boolean loading;
    public final String error;

    public OrderBasketUiState(OrderBasketData data, boolean z, String str) {
        this.data = data;
        this.loading = z;
        this.error = str;
    }

    // Bit 1 keeps the current data, bit 4 keeps the current error.
    public static OrderBasketUiState copy(OrderBasketUiState orderBasketUiState, OrderBasketData orderBasketData, boolean z, String str, int i) {
        // The loading flag always comes from the argument. Example: mask 5 sets bits 1 and 4, so
        // copy(s, null, true, null, 5) keeps the data and error of s and only sets loading to
        // true.
        if ((i & 1) != 0) {
            orderBasketData = orderBasketUiState.data;
        }
        if ((i & 4) != 0) {
            str = orderBasketUiState.error;
        }
        return new OrderBasketUiState(orderBasketData, z, str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderBasketUiState)) {
            return false;
        }
        OrderBasketUiState orderBasketUiState = (OrderBasketUiState) obj;
        // areEqual treats two nulls as equal, so states with no data or no error can still compare
        // equal.
        if (!Intrinsics.areEqual(this.data, orderBasketUiState.data)) {
            return false;
        }
        if (this.loading != orderBasketUiState.loading) {
            return false;
        }
        return Intrinsics.areEqual(this.error, orderBasketUiState.error);
    }

    @Override
    public final int hashCode() {
        OrderBasketData orderBasketData = this.data;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; null fields
        // count as 0, keeping the hash consistent with equals.
        int hashCode = (((orderBasketData == null ? 0 : orderBasketData.hashCode()) * 31) + (this.loading ? 1231 : 1237)) * 31;
        String str = this.error;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("OrderBasketUiState(data=");
        stringBuilder.append(this.data);
        stringBuilder.append(", loading=");
        stringBuilder.append(this.loading);
        stringBuilder.append(", error=");
        stringBuilder.append(this.error);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
