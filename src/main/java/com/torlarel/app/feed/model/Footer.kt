/*
 * Describes a feed footer read from JSON by Gson. Annotated fields use snake_case keys, and the
 * rest use their property names as keys.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

/**
 * Every field except disabled is nullable, and disabled defaults to false.
 */
data class Footer(
    @SerializedName("left_icon_url") val leftIconUrl: String?,
    @SerializedName("right_icon_url") val rightIconUrl: String?,
    val text: String?,
    @SerializedName("text_size") val textSize: String?,
    @SerializedName("action_route") val actionRoute: String? = null,
    val form: Boolean? = null,
    val type: String?,
    val text_color: String?,
    val background_color: String?,
    val disabled: Boolean = false
) : RouteInfo()
