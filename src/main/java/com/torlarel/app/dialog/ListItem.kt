/*
 * Describes one list entry with string coordinates and a selected flag; only color and style are
 * nullable.
 */
package com.torlarel.app.dialog

data class ListItem (
    val id: String,
    val label: String,
    val latitude: String,
    val longitude: String,
    val selected: Boolean,
    val subject: String,
    val text: String,
    val color: String?,
    val value: String,
    val style: String?,
)
