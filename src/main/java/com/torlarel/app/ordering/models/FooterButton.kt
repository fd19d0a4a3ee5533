/*
 * Gson model for a footer button with a title and an enabled flag, extending RouteInfo.
 */
package com.torlarel.app.ordering.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.torlarel.app.model.RouteInfo

@Keep
data class FooterButton(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("title")
    val title: String
): RouteInfo()
