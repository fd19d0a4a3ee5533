/*
 * Holds a footer's button and copy strings plus an optional icon, subject, body and text colour,
 * as a RouteInfo.
 */
package com.torlarel.app.dialog

import com.google.gson.annotations.SerializedName as b_2
import com.torlarel.app.model.RouteInfo

data class Footer(
    @b_2("button") val button: String,
    @b_2("copy") val copy: String,
    @b_2("icon") val icon: String?,
    val subject: String?,
    val body: String?,
    val text_color: String?,
    ): RouteInfo()
