/*
 * Describes a status card with optional subject, fine print, button text and colour, and countdown
 * timestamp, read from snake_case JSON keys.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

/**
 * Only type is non-null; the class extends RouteInfo.
 */
data class StatusActionCardData(
    @SerializedName("button_background_color")
    val buttonBackgroundColor: String?,
    @SerializedName("button_text")
    val buttonText: String?,
    @SerializedName("countdown_timestamp")
    val countdownTimestamp: Long?,
    @SerializedName("fine_print")
    val finePrint: String?,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("type")
    val type: String
) : RouteInfo()
