package app.bridge

import app.flow.FlowHelper

/**
 * Loads the stored value through the fragment's data store manager.
 */
internal suspend fun StoreMapFragment.dataStoreLoadCoroutine(): Any? {
    // Suspends until the repository yields its first value.
    return FlowHelper.firstValue(dataStoreManager.loyaltyConfigRepo)
}
