/*
 * Pairs an optional icon and copy text, mapped from JSON keys of the same names.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as JsonField

data class LinesItem(

	@field:JsonField("icon")
	val icon: String? = null,

	@field:JsonField("copy")
	val copy: String? = null
)
