/*
 * Gson-mapped list of positions with its position type and text color; only the two type fields
 * are nullable.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName as b_2

data class Types(
    val type: String?,
    @b_2("position_type")
    val positionType: String?,
    @b_2("positions")
    val positions: List<Position>,
    @b_2("text_color")
    val textColor: String,
)
