/*
 * Pairs a Location with string filter entries; kotlin.collections.Map is spelled out because this
 * package's own Map class would otherwise shadow it.
 */
package com.torlarel.app.store.models

data class AllFilters(val location:Location, val filters: kotlin.collections.Map<String,String>)
