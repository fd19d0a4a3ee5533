/*
 * A choice with an int id, a title and a show_in_quick_filter flag.
 */
package com.torlarel.app.store.models

data class Option(
    val id: Int,
    val title: String,
    val show_in_quick_filter: Boolean
)
