/*
 * Web page URL with a scroll flag and height ratio; field names match JSON keys directly.
 */
package com.torlarel.app.feed.model

data class WebViewData(
    val url: String,
    val scrollable: Boolean,
    val height_ratio: Float
)
