/*
 * Gson model for a titled details block holding a list of DetailsItem entries.
 */
package com.torlarel.app.ordering.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Details(
    @SerializedName("items")
    val items: List<DetailsItem>,
    @SerializedName("title")
    val title: String
)
