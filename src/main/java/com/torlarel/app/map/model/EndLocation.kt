/*
 * Gson model of a point, read from the lat and lng keys.
 */
package com.torlarel.app.map.model

import com.google.gson.annotations.SerializedName as b_2

data class EndLocation(
	@b_2("lng")
	val lng: Double = 0.0,
	@b_2("lat")
	val lat: Double = 0.0
)
