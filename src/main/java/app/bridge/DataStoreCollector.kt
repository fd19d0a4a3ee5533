package app.bridge

import kotlinx.coroutines.flow.collectLatest

internal class DataStoreCollector(private val fragment: StoreFiltersFragment)
{
    /**
     * collectLatest cancels the previous handler when a newer config value arrives.
     */
    suspend operator fun invoke()
    {
        val loyaltyConfigRepo = fragment.dataStoreManager.loyaltyConfigRepo
        loyaltyConfigRepo.collectLatest(StoreKeyboardTypeCollector(fragment))
    }
}
