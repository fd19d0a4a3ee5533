/*
 * Holds one ordering item read from JSON by Gson, with each key bound through the aliased
 * SerializedName annotation.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName as b_2
import com.torlarel.app.model.RouteInfo

/**
 * Only type has no default; every other field is nullable and defaults to null in the Kotlin
 * constructor.
 */
data class Item(
    @b_2("count_bubble")
    val countBubble: Int? = null,
    @b_2("description")
    val description: String? = null,
    @b_2("fine_print")
    val finePrint: String? = null,
    @b_2("image_url")
    val imageUrl: String? = null,
    @b_2("price")
    val price: String? = null,
    @b_2("right")
    val right: Right? = null,
    @b_2("subject")
    val subject: String? = null,
    @b_2("type")
    val type: String,
) : RouteInfo()
