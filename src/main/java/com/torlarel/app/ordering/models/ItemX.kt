/*
 * Gson-mapped text and value pair with a bold flag; text and value may be null.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName as b_2

data class ItemX(
    @b_2("bold")
    val bold: Boolean,
    @b_2("text")
    val text: String?,
    @b_2("value")
    val value: String?
)
