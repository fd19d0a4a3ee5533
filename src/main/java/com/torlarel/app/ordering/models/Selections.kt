/*
 * Groups a title, an action, a header link and a list of selection items, all of them non-null.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName as JsonName

data class Selections(
    @JsonName("action")
    val action: Action,
    @JsonName("header_link")
    val headerLink: HeaderLink,
    @JsonName("items")
    val items: List<SelectionsItem>,
    @JsonName("title")
    val title: String
)
