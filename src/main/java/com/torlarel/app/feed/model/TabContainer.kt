/*
 * Groups a list of TabData with a swipeable flag.
 */
package com.torlarel.app.feed.model

data class TabContainer(
  val swipeable: Boolean,
  val tabs: List<TabData>,
)
