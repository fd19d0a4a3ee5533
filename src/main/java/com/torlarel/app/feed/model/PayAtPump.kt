/*
 * Gson-mapped pay-at-pump card that extends RouteInfo and holds nullable copy text, a header and
 * an icon.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

data class PayAtPump(
    @SerializedName("copy") val copy: String?,
    @SerializedName("header") val header: String?,
    @SerializedName("icon") val icon: String?) : RouteInfo()
