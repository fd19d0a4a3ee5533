/*
 * Holds a scratch card feed item read from JSON, with nested statistics and an optional secondary
 * button.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName as b_2
import com.torlarel.app.model.RouteInfo

/**
 * Gson fills fields by reflection, so a missing key can leave even a non-null property such as
 * finePrint null.
 */
data class ScratchCard(
    @b_2("button") val button: String?,
    @b_2("fine_print") val finePrint: String,
    @b_2("image_url") val imageUrl: String,
    @b_2("statistics") val statistics: Statistics,
    @b_2("subject") val subject: String,
    @b_2("secondary_button") val secondaryButton: SecondaryButton?,
    @b_2("active") val active: Boolean,
) : RouteInfo()
