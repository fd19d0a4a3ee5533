/*
 * Gson-mapped response that extends RouteInfo and holds a nullable success flag plus toast button
 * and toast text.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

data class PostModalResponse(
    val success: Boolean?,
    @SerializedName("toast_button") val toastButton: String?,
    @SerializedName("toast_text") val toastText: String?
) : RouteInfo()
