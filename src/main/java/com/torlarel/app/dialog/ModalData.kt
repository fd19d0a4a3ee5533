/*
 * Holds the content of a modal dialog as read from JSON: text, colours, images, buttons with their
 * routes, and nested parts such as Right, Field, Footer and lines. SerializedName maps the
 * snake_case JSON keys onto the camelCase properties; properties without the annotation use their
 * own name as the key.
 */
package com.torlarel.app.dialog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.LinesItem
import com.torlarel.app.model.RouteInfo

/**
 * Keep stops code shrinking from renaming or removing the class, which reflection-based Gson
 * mapping relies on; sessionFilter is the only property without a default, so every constructor
 * call must supply it.
 */
@Keep
data class ModalData(
     @SerializedName("action_button")
    val actionButton: String? = null,
    val icon: String? = null,
     @SerializedName("action_route")
    val actionRoute: String? = null,
     @SerializedName("background_color")
    val backgroundColor: String? = null,
    @SerializedName("body")
    val body: String? = null,
     @SerializedName("content_type")
    val contentType: String? = null,
     @SerializedName("dismiss_bottom")
    val dismissButton: String? = null,
     @SerializedName("dismiss_route")
    val dismissRoute: String? = null,
     @SerializedName("dismiss_route_type")
    val dismissRouteType: String? = null,
     @SerializedName("id")
    val id: String? = null,
     @SerializedName("image_url")
    val imageUrl: String? = null,
    val image: String? = null,
    @SerializedName("session_filter")
    val sessionFilter: Boolean,
    @SerializedName("subject")
    val subject: String? = null,
     @SerializedName("button_text")
    val buttonText: String? = null,
    val left: String? = null,
    val right: Right? = null,
    val fields: List<Field>? = null,
    val lines: List<LinesItem?>? = null,
    val footer: Footer? = null
) : RouteInfo()
