/*
 * Groups a required header, an optional sub_header list and a message_count kept as a nullable
 * string.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as b_2

data class HeaderBaseData(
    @field:b_2("header") val headerData: HeaderData,
    @field:b_2("sub_header") val subHeader: List<SubHeaderData>?,
    @field:b_2("message_count") val messageCount: String?
)
