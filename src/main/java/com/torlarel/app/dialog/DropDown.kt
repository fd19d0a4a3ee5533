/*
 * One dropdown option read by Gson; each field is null when its JSON key is absent.
 */
package com.torlarel.app.dialog

import com.google.gson.annotations.SerializedName

data class DropDown(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("selected")
    val selected: Boolean? = null,
    @SerializedName("label")
    val label: String? = null
)
