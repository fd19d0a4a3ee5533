/*
 * Coordinates can be reassigned, while filter and entity_id are fixed and default to null when
 * omitted.
 */
package com.torlarel.app.store.models

data class AppliedFiltersData(
    var latitude: Double,
    var longitude: Double,
    val filter: AllFilters?=null,
    val entity_id:String? = null
)
