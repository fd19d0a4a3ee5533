/*
 * Holds one required color string for a separator, with no default.
 */
package com.torlarel.app.model

data class Separator(
	val color: String
)
