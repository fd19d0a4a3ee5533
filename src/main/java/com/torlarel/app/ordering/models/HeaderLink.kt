/*
 * Gson model for a header link holding only a title, extending RouteInfo.
 */
package com.torlarel.app.ordering.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.torlarel.app.model.RouteInfo

@Keep
data class HeaderLink(
    @SerializedName("title")
    val title: String
): RouteInfo()
