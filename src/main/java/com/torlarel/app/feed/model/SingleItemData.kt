/*
 * Describes one image item: subject, subtitle, image, height ratio, circle mask flag, optional
 * price and action.
 */
package com.torlarel.app.feed.model

import com.torlarel.app.model.ClubActions
import com.torlarel.app.model.RouteInfo

/**
 * No SerializedName here, so the snake_case property names serve as the keys.
 */
data class SingleItemData(
    val action: ClubActions?,
    val circle_mask: Boolean,
    val height_ratio: Float,
    val image: String,
    val price: String?,
    val subject: String,
    val subtitle: String,
) : RouteInfo()
