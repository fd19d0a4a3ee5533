/*
 * Suspends until loyaltyConfigRepo emits, returns that first LoyaltyConfig and stops collecting
 * the flow.
 */
package com.torlarel.app.fragment

import kotlinx.coroutines.flow.first
import com.torlarel.app.model.LoyaltyConfig
import kotlinx.coroutines.coroutineScope

suspend fun WebViewFragment.loadDataStore(): LoyaltyConfig {
    return coroutineScope {
        viewModel.loyaltyConfigRepo.first()
    }
}
