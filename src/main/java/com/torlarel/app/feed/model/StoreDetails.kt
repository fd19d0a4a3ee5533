/*
 * Wraps a StoreData with display flags for the store and phone, an overlay flag, and optional
 * overlay and text colours.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo
import com.torlarel.app.model.StoreData

/**
 * displayPhone alone is mutable; overlayColor defaults to null.
 */
data class StoreDetails(
  @SerializedName("overlay")
  val overlay: Boolean,
  @SerializedName("overlay_color")
  val overlayColor: String? = null,
  @SerializedName("display_store")
  val displayStore: Boolean,
  @SerializedName("display_phone")
  var displayPhone: Boolean,
  val store: StoreData,
  val text_color: String?,
) : RouteInfo()
