/*
 * Groups a list of Option choices under one string id and label.
 */
package com.torlarel.app.store.models

data class Filter(
    val id: String,
    val label: String,
    val options: List<Option>
)
