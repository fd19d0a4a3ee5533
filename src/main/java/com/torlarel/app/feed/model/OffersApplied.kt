/*
 * Gson-mapped notice of applied offers that extends RouteInfo and holds a nullable header and fine
 * print.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

data class OffersApplied(
    @SerializedName("fine_print") val finePrint: String?,
    @SerializedName("header") val header: String?) : RouteInfo()
