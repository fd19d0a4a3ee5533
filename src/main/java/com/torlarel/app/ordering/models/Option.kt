/*
 * Gson-mapped option within a group, carrying a price, a default and an optional maxLimit.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName as b_2

data class Option(
    @b_2("id")
    val id: String,
    @b_2("body")
    val body: String,
    @b_2("default")
    val default: Int,
    @b_2("price")
    val price: Double,
    @b_2("subject")
    val subject: String,
    @b_2("image_url")
    val imageUrl: String? = null,
    @b_2("max_limit")
    val maxLimit: Int? = null,
    var currentSelection: Int? = null
)
