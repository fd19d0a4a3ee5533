package app.bridge

import flow.FlowExtensions

/**
 * Loads the stored value through the fragment's data store manager.
 */
internal suspend fun StoreMapFragment.dataStoreLoadCoroutine(): Any? {
    // Suspends until the repository yields its first value.
    return FlowExtensions.firstValue(helper.appVersionRepo)
}
