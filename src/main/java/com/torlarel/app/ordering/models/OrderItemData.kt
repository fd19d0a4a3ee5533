/*
 * Models an item page as a list of sections plus a header that may be absent.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName as JsonName
import com.torlarel.app.model.HeaderData

data class OrderItemData(
    @JsonName("sections")
    val sections: List<Section>,
    @JsonName("header")
    val headerData: HeaderData? = null
)
