/*
 * Describes one suggested entry that Gson reads from JSON; it subclasses RouteInfo.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

/**
 * finePrint is the only property with a default of null; imageUrl is nullable but must be passed
 * when built in Kotlin.
 */
data class SuggestionsItem(
    @SerializedName("fine_print")
    val finePrint: String? = null,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("price")
    val price: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("type")
    val type: String
): RouteInfo()
