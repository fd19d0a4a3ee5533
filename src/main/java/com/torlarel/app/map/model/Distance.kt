/*
 * Gson model that pairs a distance's display text with its integer value.
 */
package com.torlarel.app.map.model

import com.google.gson.annotations.SerializedName as b_2

data class Distance(
	@b_2("text")
	val text: String = "",
	@b_2("value")
	val value: Int = 0
)
