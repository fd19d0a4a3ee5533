package com.torlarel.app.map.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * A route's line, encoded as the directions service sends it.
 */
data class OverviewPolyline(
	@b_2("points")
	val points: String = ""
)
