/*
 * Gson-mapped navigation entry with a title and a selected flag, typed as a RouteInfo.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class Navigation(
    @SerializedName("selected") val selected: Boolean,
    @SerializedName("title") val title: String
) : RouteInfo()
