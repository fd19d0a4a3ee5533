package com.torlarel.app.fragment

import kotlinx.coroutines.flow.first

/**
 * Unlike the onCreate load, null values here overwrite the current fields.
 */
private suspend fun LoyaltyCardFragment2.loadCardData() {
    loyaltyConfig = dataStoreManager.loyaltyConfigRepo.first()
    loyaltyUserCard = dataStoreManager.loyaltyUserRepo.first()

}
