package com.torlarel.app.store.models

/**
 * The data of map/list (getStoreMap): the map's centre, the filters the panel and chips offer,
 * and the places found; places is null when the server sends none.
 */
data class StoreMapData(
    val latitude: Double?,
    val longitude: Double?,
    val filters: List<Filter>,
    val places: List<Place>?
)
