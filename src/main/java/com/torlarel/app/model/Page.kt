/*
 * Gson-mapped page settings that wrap a single, non-null Background value.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("background") val background: Background
)
