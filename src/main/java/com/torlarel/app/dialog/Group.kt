/*
 * Holds optional row, column and column-count positions; the serialized name width maps to the
 * required weight field.
 */
package com.torlarel.app.dialog

import com.google.gson.annotations.SerializedName as b_2

data class Group(
    @b_2("row") val row: Int? = null,
    @b_2("column_count") val column_count: Int? = null,
    @b_2("column") val column: Int? = null,
    @b_2("width") val weight: Int,
)
