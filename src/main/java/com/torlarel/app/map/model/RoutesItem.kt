package com.torlarel.app.map.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * One route of a directions response: its legs and the encoded line of the whole route.
 */
data class RoutesItem(
	@b_2("legs")
	val legs: List<LegsItem>,
	@b_2("overview_polyline")
	val overviewPolyline: OverviewPolyline
)
