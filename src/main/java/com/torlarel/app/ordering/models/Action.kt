/*
 * Gson model pairing a required title with an optional image URL, and extending RouteInfo.
 */
package com.torlarel.app.ordering.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.torlarel.app.model.RouteInfo

@Keep
data class Action(
    @SerializedName("image_url")
    val imageUrl : String?,

    @SerializedName("title")
    val title: String
): RouteInfo()
