/*
 * Holds a header's content parsed from JSON with Gson; each @field annotation maps a snake_case
 * JSON key onto the backing field of a camelCase property.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The left and right slots reuse LeftRight and may be null.
 */
data class HeaderData(

    @field:JsonField("address")
    val address: Address,

    @field:JsonField("content_type")
    val contentType:String,

    @field:JsonField("header_image")
    val headerImage: String,

    @field:JsonField("header_text")
    val headerText: String,

    @field:JsonField("header_type")
    val headerType: String = "text",

    @field:JsonField("left")
    val left: LeftRight?,

    @field:JsonField("right")
    val right: LeftRight?,

    @field:JsonField("subtitle")
    val subtitle: String?,

    @field:JsonField("title")
    val title: String?
)
