package com.torlarel.app.model

import json.JsonField

/**
 * Both fields are nullable with null defaults, so a line may lack an icon or copy.
 */
data class LinesItem(

	@field:JsonField("icon")
	val icon: String? = null,

	@field:JsonField("copy")
	val copy: String? = null
)
