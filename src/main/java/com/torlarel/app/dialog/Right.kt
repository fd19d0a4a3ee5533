/*
 * Describes the right-hand element of a modal; type and text are required, while color and icon
 * may be null.
 */
package com.torlarel.app.dialog

import androidx.annotation.Keep
import com.torlarel.app.model.RouteInfo

@Keep
data class Right(
    val type: String,
    val color: String?,
    val text: String,
    val icon: String?
) : RouteInfo()
