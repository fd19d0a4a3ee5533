/*
 * Calls logoutLoyalty and cancels the dialog once the call returns. Only a success body with code
 * 204 clears the loyalty-logged flag and shows screenConfig.
 */
package com.torlarel.app.fragment

import android.app.Dialog
import app.core.SessionStore
import kotlinx.coroutines.coroutineScope
import app.remote.ApiSuccessResponse
import com.torlarel.app.model.BaseResponse

suspend fun LoyaltyCardFragment.dismissDialog(dialog: Dialog) {
    coroutineScope {
        val response = notificationRegistrar.rtService.logoutLoyalty()
        dialog.cancel()
        if (response is ApiSuccessResponse<BaseResponse> && response.body.responseCode == 204) {
            SessionStore.setLoyaltyLogged(false)
            cardCallbacks?.showDialog(screenConfig)
        }
    }
}
