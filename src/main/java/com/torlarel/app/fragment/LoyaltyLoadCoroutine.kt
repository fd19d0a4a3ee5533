package com.torlarel.app.fragment

import Pj.l
import kotlinx.coroutines.coroutineScope

suspend fun LoyaltyCardFragment.loadLoyalty() {
    return coroutineScope {
        // The config is read first and the card second, one after the other.
        loyaltyConfig =  dataStoreManager.appVersionRepo.l()
        loyaltyUserCard =  dataStoreManager.loyaltyUserRepo.l()
    }
}
