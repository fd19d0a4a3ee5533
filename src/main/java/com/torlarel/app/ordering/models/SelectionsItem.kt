/*
 * Holds one selection entry that Gson fills from snake_case JSON keys, such as count_bubble, via
 * the SerializedName annotations.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

/**
 * Is itself a RouteInfo and also carries a separate RouteInfo under delete; imageUrl is the only
 * nullable property.
 */
data class SelectionsItem(
    @SerializedName("count_bubble")
    val countBubble: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("price")
    val price: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("delete")
    val delete: RouteInfo
): RouteInfo()
