/*
 * Collects the latest values of the fragment's appVersionRepo flow, handing each one to a
 * StoreKeyboardTypeCollector for that fragment.
 */
package app.bridge

import kotlinx.coroutines.flow.collectLatest

internal class DataStoreCollector(private val fragment: StoreFiltersFragment)
{
    suspend operator fun invoke()
    {
        val loyaltyConfigRepo = fragment.storeSettings.appVersionRepo
        @Suppress("UNCHECKED_CAST")
        loyaltyConfigRepo.collectLatest(StoreKeyboardTypeCollector(fragment, null) as suspend (Any?) -> Unit)
    }
}
