/*
 * Holds two nullable strings; inside this package the name shadows kotlin.collections.Map.
 */
package com.torlarel.app.store.models

data class Map(
    val icon: String?,
    val gas_price: String?
)
