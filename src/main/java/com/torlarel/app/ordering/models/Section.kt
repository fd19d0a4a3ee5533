/*
 * Describes one section by id and type, with optional comments, configuration, options, quantity
 * and price parts.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * isVisible and selectedIds are mutable constructor properties, so changing them changes equals
 * and hashCode.
 */
data class Section(
    @JsonName("id")
    val id: String,
    @JsonName("type")
    val type: String,
    @JsonName("comments")
    val comments: Comments? = null,
    @JsonName("configuration")
    val configuration: Configuration? = null,
    @JsonName("options")
    val options: Options? = null,
    @JsonName("quantity")
    val quantity: Quantity? = null,
    @JsonName("item_price")
    val itemPrice: ItemPrice? = null,
    var isVisible: Boolean = true,
    var selectedIds: List<String>? = mutableListOf()
)
