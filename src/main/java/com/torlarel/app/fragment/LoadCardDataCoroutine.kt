/*
 * Loads the first cached loyalty config and user card into the fragment's fields.
 */
package com.torlarel.app.fragment

import kotlinx.coroutines.flow.first

internal suspend fun LoyaltyCardFragment2.loadCardData() {
    config = appDataStore.loyaltyConfigRepo.first()
    userCard = appDataStore.loyaltyUserRepo.first()

}
