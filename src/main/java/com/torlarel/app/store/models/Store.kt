package com.torlarel.app.store.models

/**
 * A store of the map list (map/list): where it is, its marker art and gas prices, and the user's
 * own flags, which the client flips after setFavoriteStore / setDefaultStore.
 */
data class Store(
    val id: Int,
    val name: String?,
    val logo: String?,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val map: Map?,
    val gas: List<GasData>?,
    val status: Status?,
    var default_store: Boolean,
    var user_favorite: Boolean
)
