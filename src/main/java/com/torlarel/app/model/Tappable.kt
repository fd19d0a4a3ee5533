/*
 * Pairs a type with its text as a RouteInfo; no annotations rename fields.
 */
package com.torlarel.app.model

data class Tappable(
    val type: String,
    val text: String
) : RouteInfo()
