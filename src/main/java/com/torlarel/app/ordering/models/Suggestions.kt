/*
 * Groups suggestion entries under a title and a header link, all read by Gson from JSON.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName

data class Suggestions(
    @SerializedName("header_link")
    val headerLink: HeaderLink,
    @SerializedName("items")
    val items: List<SuggestionsItem>,
    @SerializedName("title")
    val title: String
)
