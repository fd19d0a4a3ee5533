package com.torlarel.app.fragment

import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.model.LoyaltyUserCard
import app.core.DialogHelper
import app.core.SessionStore
import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse

class LoyaltyCardLoader(
    private val webViewFragment: RTWebViewFragment,
    private val showProgress: Boolean
) {

    /**
     * Loads loyalty card data, stores it on success and then notifies the host activity.
     */
    suspend fun load() {
        // Shown only while the request runs and cancelled whatever the result.
        val dialog = DialogHelper.createProgressDialog(webViewFragment.requireContext())

        val response = try {
            val rtService = webViewFragment.rtService.rtService
            rtService.getLoyaltyUserCard()
        } finally {
            dialog.cancel()
        }

        if (response is ApiSuccessResponse) {
            // Success — set logged in, save card
            SessionStore.setLoyaltyLogged(true)
            // The card data may be null and is saved as such.
            webViewFragment.appDataStore.saveLoyaltyUserCard(
                (response.body as BaseResponse2<*>).data as LoyaltyUserCard?
            )
        } else if (response is ApiErrorResponse && response.code == 405) {
            // 405 — not logged in
            SessionStore.setLoyaltyLogged(false)
        }
        // Other errors leave the login state unchanged

        val baseActivity = webViewFragment.activity
        // A null activity skips both calls. A non-null activity must implement LoyaltyCardHost, or
        // the cast throws.
        if (showProgress) {
            (baseActivity as LoyaltyCardHost?)?.openLoyaltyCard()
        } else {
            (baseActivity as LoyaltyCardHost?)?.refreshLoyaltyCard()
        }
    }
}
