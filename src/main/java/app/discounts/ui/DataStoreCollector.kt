package app.discounts.ui

import kotlinx.coroutines.flow.first

// Reads the current value of the data store's flow.
internal suspend fun DiscountFeedFragment.collectDataStore(): Any? {
    // Suspends until the flow emits, then takes the first value.
    return appDataStore.dataStore.data.first()
}
