/*
 * Holds a basket page read from JSON: a page title, a footer button, the list of basket sections
 * and a header that may be absent.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName as JsonName
import com.torlarel.app.model.HeaderData

data class OrderBasketData(
    @JsonName("footer_button")
    val footerButton: FooterButton,
    @JsonName("page_title")
    val pageTitle: String,
    @JsonName("sections")
    val basketSections: List<BasketSections>,
    @JsonName("header")
    val headerData: HeaderData? = null
)
