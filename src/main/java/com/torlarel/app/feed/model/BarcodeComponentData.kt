/*
 * Keeps barcode sections as a raw, nullable Gson JsonObject, left unparsed.
 */
package com.torlarel.app.feed.model

import com.google.gson.JsonObject

data class BarcodeComponentData(
    val sections: JsonObject?,
)
