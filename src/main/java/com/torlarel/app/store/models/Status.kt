/*
 * Pairs a color string with display text; both are required and immutable.
 */
package com.torlarel.app.store.models

data class Status(
        val color: String,
        val text: String
)
