/*
 * Describes one side slot with a bubble count, an optional image URL and a show_bubble flag, each
 * mapped from a JSON key.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Extends RouteInfo, so it inherits that class's members.
 */
data class LeftRight(

    @field:JsonField("bubble_count")
    val bubbleCount: Int,

    @field:JsonField("image_url")
    val imageUrl: String?,

    @field:JsonField("show_bubble")
    val showBubble: Boolean
) : RouteInfo()
