/*
 * Holds footer button data: RouteInfo fields plus route_title and an optional button_fill flag.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as b_2

data class FooterButton(
    @field:b_2("route_title") val routeTitle: String? = null,
    @field:b_2("button_fill") val buttonFill: Boolean? = null
) : RouteInfo()
