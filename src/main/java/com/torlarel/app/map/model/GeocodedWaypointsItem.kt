/*
 * Gson model of one geocoded waypoint: its types list, geocoder status and place id.
 */
package com.torlarel.app.map.model

import com.google.gson.annotations.SerializedName as b_2

data class GeocodedWaypointsItem(
	@b_2("types")
	val types: List<String>? = null,
	@b_2("geocoder_status")
	val geocoderStatus: String = "",
	@b_2("place_id")
	val placeId: String = ""
)
