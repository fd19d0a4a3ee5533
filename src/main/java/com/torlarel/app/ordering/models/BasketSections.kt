/*
 * Gson model for one basket section: an id and type string plus optional details, selections,
 * suggestions and total blocks, each null when absent.
 */
package com.torlarel.app.ordering.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BasketSections(
    @SerializedName("details")
    val details: Details? = null,
    @SerializedName("id")
    val id: String,
    @SerializedName("selections")
    val selections: Selections? = null,
    @SerializedName("suggestions")
    val suggestions: Suggestions? = null,
    @SerializedName("total")
    val total: Total? = null,
    @SerializedName("type")
    val type: String
)
