/*
 * Holds one immutable snapshot of the order item screen: the loaded item data, two selection maps,
 * the loading and edit flags, an error message and the posted data. copy builds a new snapshot
 * from a source state and a bit mask. equals and hashCode cover all seven fields, so Compose's
 * changed check in OrderingScreenContent treats equal snapshots as unchanged.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.OrderItemData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class OrderItemUiState {
    public final OrderItemData data;
    public final Map configIdSelectionsMap;
    public final Map optionsSelectionMap;
    public final boolean loading;
    public final boolean isEdit;
    public final String error;
    public final String postData;

    public OrderItemUiState(OrderItemData data, Map configIdSelectionsMap, Map optionsSelectionMap, boolean loading, boolean isEdit, String error, String postData) {
        this.data = data;
        this.configIdSelectionsMap = configIdSelectionsMap;
        this.optionsSelectionMap = optionsSelectionMap;
        this.loading = loading;
        this.isEdit = isEdit;
        this.error = error;
        this.postData = postData;
    }

    // The loading flag is always taken from the argument; the other fields fall back to the source state when their mask bit is set.
    public static OrderItemUiState copy(OrderItemUiState state, OrderItemData data, Map configIdSelectionsMap, Map optionsSelectionMap, boolean loading, boolean isEdit, String error, String postData, int mask) {
        OrderItemData data2 = (mask & 1) != 0 ? state.data : data;
        Map configIdSelectionsMap2 = (mask & 2) != 0 ? state.configIdSelectionsMap : configIdSelectionsMap;
        Map optionsSelectionMap2 = (mask & 4) != 0 ? state.optionsSelectionMap : optionsSelectionMap;
        boolean isEdit2 = (mask & 16) != 0 ? state.isEdit : isEdit;
        String error2 = (mask & 32) != 0 ? state.error : error;
        String postData2 = (mask & 64) != 0 ? state.postData : postData;
        // getClass acts as a null check and throws NullPointerException for a null state, even
        // when the mask is 0 and no field of state was read.
        state.getClass();
        return new OrderItemUiState(data2, configIdSelectionsMap2, optionsSelectionMap2, loading, isEdit2, error2, postData2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderItemUiState)) {
            return false;
        }
        OrderItemUiState other = (OrderItemUiState) obj;
        OrderItemData orderItemData = other.data;
        // Fields are compared in declaration order, and areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.data, orderItemData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.configIdSelectionsMap, other.configIdSelectionsMap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionsSelectionMap, other.optionsSelectionMap)) {
            return false;
        }
        if (this.loading != other.loading) {
            return false;
        }

        if (this.isEdit != other.isEdit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postData, other.postData)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        OrderItemData orderItemData = this.data;
        int postDataHash = 0;
        // Uses the usual 31-multiplier chain; null fields add 0, and the booleans add 1231 or
        // 1237, the values of Boolean.hashCode, so equal states hash alike.
        int hashCode = (orderItemData == null ? 0 : orderItemData.hashCode()) * 31;
        Map map = this.configIdSelectionsMap;
        int hashCode2 = (hashCode + (map == null ? 0 : map.hashCode())) * 31;
        Map map2 = this.optionsSelectionMap;
        int hashCode3 = (((hashCode2 + (map2 == null ? 0 : map2.hashCode())) * 31 + (loading ? 1231 : 1237)) * 31 + (isEdit ? 1231 : 1237)) * 31;
        String str = this.error;
        int hashCode4 = (hashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.postData;
        if (str2 != null) {
            postDataHash = str2.hashCode();
        }
        return hashCode4 + postDataHash;
    }

    @Override
    public final String toString() {
        // Prints every field, with error and postData written out verbatim.
        return "OrderItemUiState(data=" + this.data + ", configIdSelectionsMap=" + this.configIdSelectionsMap + ", optionsSelectionMap=" + this.optionsSelectionMap + ", loading=" + this.loading + ", isEdit=" + this.isEdit + ", error=" + this.error + ", postData=" + this.postData + ")";
    }
}
