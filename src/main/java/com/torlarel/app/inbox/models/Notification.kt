/*
 * Holds one inbox notification parsed by Gson; only id is required, and sent_date and sent_title
 * map to camel-case properties.
 */
package com.torlarel.app.inbox.models

import com.google.gson.annotations.SerializedName as JsonKey
import com.torlarel.app.model.RouteInfo

data class Notification(
    var id: String,
    var message: String? = null,
    var header: String? = null,
    var read: Boolean? = null,
    @JsonKey("sent_date") var sentDate: Long? = null,
    @JsonKey("sent_title") var sentTitle: String? = null,
) : RouteInfo()
