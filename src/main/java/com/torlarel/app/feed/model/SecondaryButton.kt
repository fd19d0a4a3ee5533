/*
 * Holds an optional extra button's label and active flag, decoded from nested JSON.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName as b_2
import com.torlarel.app.model.RouteInfo

data class SecondaryButton(
    @b_2("button") val button: String?,
    @b_2("active") val active: Boolean,
) : RouteInfo()
