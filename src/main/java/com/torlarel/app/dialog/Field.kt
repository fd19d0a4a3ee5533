/*
 * Describes one form field read from JSON by Gson, and inherits RouteInfo. Properties without
 * SerializedName use their own names as JSON keys, so background_color is read from the
 * background_color key.
 */
package com.torlarel.app.dialog

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

/**
 * Only label and background_color are non-null Strings. dropDown is read from the dropdown key,
 * and selected is an Int here but a Boolean in DropDown.
 */
data class Field(
    @SerializedName("content")
    val content: Content? = null,
    @SerializedName("selected")
    val selected: Int? = null,
    @SerializedName("group")
    val group: Group? = null,
    @SerializedName("placeholder")
    val placeholder: String? = null,
    val name: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("validation")
    val validation: Validation? = null,
    @SerializedName("dropdown")
    val dropDown: List<DropDown>? = null,
    val list: List<ListItem>? = null,
    val icon: String? = null,
    val border: Border?,
    val action: String?,
    @SerializedName("action_route")
    val actionRoute: String?,
    @SerializedName("input_type")
    val inputType: String?,
    val label: String,
    val background_color: String,
    @SerializedName("no_results_text")
    val noResultsText: String?,
    val focus: Boolean?
) : RouteInfo()
