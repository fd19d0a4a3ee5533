/*
 * Gson-mapped price entry; price may be null, and heightRatio is mutable, starting at 0.5 when not
 * set.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName as b_2

data class ItemPrice(
    @b_2("description")
    val description: String,
    @b_2("image_url")
    val imageUrl: String,
    @b_2("price")
    val price: Double?,
    @b_2("subject")
    val subject: String,
    @b_2("height_ratio")
    var heightRatio: Float = 0.5f
)
