/*
 * Gson-mapped styling for a floating button: background and text colors, an icon and a label, all
 * strings.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

/**
 * Extends RouteInfo, so it can be used wherever a RouteInfo is expected.
 */
data class PageFloatingButton(
    @SerializedName("background_color") val backgroundColor: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("text") val text: String,
    @SerializedName("text_color") val textColor: String
) : RouteInfo()
