/*
 * Immutable value holding an icon string, a numeric id and a title.
 */
package com.torlarel.app.store.models

data class Amenity(
        val icon: String,
        val id: Int,
        val title: String
)
