/*
 * Holds a save result as a RouteInfo: optional alert flag, button and copy, a status flag and
 * flags for interaction, refresh and animation.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * status and showAnimation have no default, so direct construction must supply both, while the two
 * is-prefixed flags default to false.
 */
data class SaveCompactData(

    @JsonKey("alert")
    var alert: Boolean? = null,

    @JsonKey("alert_button")
    var alertButton: String? = null,

    @JsonKey("alert_copy")
    var alertCopy: String? = null,

    @JsonKey("status")
    var status: Boolean,

    @JsonKey("interactive_disabled")
    val isInteractiveDisabled: Boolean = false,

    @JsonKey("refresh_page")
    val isRefreshPage: Boolean = false,

    @JsonKey("show_animation")
    var showAnimation: Boolean,
) : RouteInfo()
