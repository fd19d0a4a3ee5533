/*
 * Holds non-null body, icon and subject text, extending RouteInfo.
 */
package com.torlarel.app.feed.model

import com.torlarel.app.model.RouteInfo

data class CompactLink(
    val body: String,
    val icon: String,
    val subject: String,
) : RouteInfo()
