/*
 * One tab's id, title, selection flag and the feed items shown under it.
 */
package com.torlarel.app.feed.model

import com.torlarel.app.model.DiscountsFeedResponse

data class TabData(
    val id: String,
    val title: String,
    val selected: Boolean,
    val items: List<DiscountsFeedResponse.FeedItem>
)
