/*
 * Reads the first value of each data store flow in turn and stores both on the fragment.
 */
package com.torlarel.app.fragment

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.coroutineScope

suspend fun LoyaltyCardFragment.loadLoyalty() {
    return coroutineScope {
        loyaltyConfig =  appDataStore.loyaltyConfigRepo.first()
        loyaltyUserCard =  appDataStore.loyaltyUserRepo.first()
    }
}
