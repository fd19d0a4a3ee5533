/*
 * Holds a directions response read by Gson: its routes, optional geocoded waypoints and a status
 * string.
 */
package com.torlarel.app.map.model

import com.google.gson.annotations.SerializedName as b_2

data class Directions(
	@b_2("routes")
	val routes: List<RoutesItem>,
	@b_2("geocoded_waypoints")
	val geocodedWaypoints: List<GeocodedWaypointsItem>?,
	@b_2("status")
	val status: String = "",

	)
