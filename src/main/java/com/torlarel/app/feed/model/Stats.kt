/*
 * Holds an icon, title and subtitle for one stat, all required strings.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName

data class Stats(
  @SerializedName("icon")
  val icon: String,
  @SerializedName("subtitle")
  val subtitle: String,
  @SerializedName("title")
  val title: String
)
