/*
 * Holds the search bar's text and styling, read from JSON keys named by b_2.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName as b_2
import com.torlarel.app.model.RouteInfo

/**
 * All four properties are non-null, so each key is expected in the JSON.
 */
data class SearchData(
    @b_2("button_icon") val buttonIcon: String,
    @b_2("outline_color") val outlineColor: String,
    @b_2("subject") val subject: String,
    @b_2("text") val text: String
) : RouteInfo()
