/*
 * Describes one styled run of dialog text with its content, separator, style, colour, alignment,
 * weight and size.
 */
package com.torlarel.app.dialog

import androidx.annotation.Keep
import com.torlarel.app.model.RouteInfo

/**
 * Every property is nullable and defaults to null, so a Piece can be built with no arguments.
 */
@Keep
data class Piece(
     val type: String? = null,
     val text: String? = null,
     val separator: String? = null,
     val style: String? = null,
     val color: String? = null,
     val weight: Float? = null,
     val size: Float? = null,
     val align: String? = null
) : RouteInfo()
