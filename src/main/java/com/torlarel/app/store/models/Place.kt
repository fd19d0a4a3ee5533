/*
 * Combines a Store with two Bitmap icons and reassignable distance text and value, and extends
 * RouteInfo.
 */
package com.torlarel.app.store.models

import android.graphics.Bitmap
import com.torlarel.app.model.RouteInfo

data class Place(
        val id:Int,
        val store: Store,
        val type:String,
        var defaultIcon: Bitmap,
        var selectedIcon:Bitmap,
        var distString: String,
        var distValue: Float
) : RouteInfo()
