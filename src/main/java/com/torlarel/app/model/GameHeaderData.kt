/*
 * Holds a header entry with non-null value, label and type strings, extending RouteInfo.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as b_2

data class GameHeaderData(
    @field:b_2("value") val value: String,
    @field:b_2("label") val label: String,
    @field:b_2("type") val type: String,
) : RouteInfo()
