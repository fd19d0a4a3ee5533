/*
 * Holds a feed entry's subject, body, optional left icon and right-side content, read from
 * snake_case JSON keys.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.dialog.Right
import com.torlarel.app.model.RouteInfo

/**
 * Also extends RouteInfo, sharing its members.
 */
data class SimpleContentData(
  @SerializedName("body")
  val body: String,
  @SerializedName("left_icon")
  val leftIcon: String?,
  @SerializedName("right")
  val right: Right?,
  @SerializedName("right_text")
  val rightText: String,
  @SerializedName("subject")
  val subject: String,
) : RouteInfo()
