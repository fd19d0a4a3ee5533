package com.torlarel.app.model

/**
 * Two required strings; JSON keys equal the property names, having no annotation.
 */
data class Action(
    val type: String,
    val text: String
    ) : RouteInfo()
