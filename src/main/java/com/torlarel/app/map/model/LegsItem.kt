package com.torlarel.app.map.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * One leg of a route: where it starts and ends and how long it takes.
 */
data class LegsItem(
	@b_2("start_location")
	val startLocation: EndLocation,
	@b_2("end_location")
	val endLocation: EndLocation,
	@b_2("duration")
	val duration: Duration
)
