/*
 * Gson model for one Details list entry: a type string with optional subject, description, image
 * URL and Right value, extending RouteInfo.
 */
package com.torlarel.app.ordering.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.torlarel.app.model.RouteInfo

@Keep
data class DetailsItem(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("right")
    val right: Right?,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("type")
    val type: String
): RouteInfo()
