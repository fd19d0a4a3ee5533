package com.torlarel.app.fragment

import kotlinx.coroutines.flow.first

class AppVersionReader(private val webViewFragment: RTWebViewFragment) {

    /**
     * Suspends until the DataStore first value is read, then returns the stored app version.
     */
    suspend fun read(): Any? {
        // Returns the first emitted loyalty config, which may be null.
        return webViewFragment.appDataStore.loyaltyConfigRepo.first()
    }
}
