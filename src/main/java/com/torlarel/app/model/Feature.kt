/*
 * Represents one feature entry read by Gson, which maps the snake_case JSON keys route_type, sort
 * and route_additional_data onto camelCase fields. The secondary constructors fill in whichever
 * fields their callers leave out.
 */
package com.torlarel.app.model

import com.google.gson.JsonElement as j
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so any field can be omitted. The sort key defaults to -1, and
 * title is the only mutable field.
 */
data class Feature(
    val icon: String = "",
    val route: String? = null,
    @field:b_2("route_type") val routeType: String? = null,
    @field:b_2("sort") val uniqueSortId: Int = -1,
    var title: String = "",
    val payment: Payment? = null,
    @field:b_2("route_additional_data") val routeAdditionalData: j? = null
) {
    /**
     * Leaves payment and routeAdditionalData null.
     */
    constructor(
        icon: String,
        route: String?,
        routeType: String?,
        uniqueSortId: Int = -1,
        title: String = ""
    ) : this(icon, route, routeType, uniqueSortId, title, null, null)

    /**
     * These overloads use an empty icon, a sort key of -1 and no payment.
     */
    constructor(route: String?, routeType: String?, title: String) : this("", route, routeType, -1, title)
    constructor(url: String?, type: String?) : this("", url, type, -1, "")
    constructor(url: String?, type: String?, payment: Payment?, routeAdditionalData: j?) : this(
        "",
        url,
        type,
        -1,
        "",
        payment,
        routeAdditionalData
    )

    constructor(url: String?, type: String?, payment: Payment?) : this("", url, type, -1, "", payment, null)

    /**
     * Copies the route, type, payment and extra data from a RouteInfo, leaving icon and title
     * empty.
     */
    constructor(routeInfo: RouteInfo) : this(
        "",
        routeInfo.route, routeInfo.routeType, -1, "",
        routeInfo.payment,
        routeInfo.routeAdditionalData
    )
}
