/*
 * Carries a required title and subtitle, plus an optional type, as a RouteInfo.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class SubHeaderData(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("type")
    val type: String? = null
) : RouteInfo()
