/*
 * Calls the loyalty logout endpoint and cancels the given dialog. Only a success whose body
 * carries response code 204 marks the session logged out and shows the host's dialog.
 */
package com.torlarel.app.fragment

import android.app.Dialog
import app.core.SessionStore
import app.remote.ApiSuccessResponse
import com.torlarel.app.model.BaseResponse

private suspend fun LoyaltyCardFragment2.logout(loadingDialog : Dialog) {


    val response = rtService.logoutLoyalty()
    loadingDialog.cancel()

    if (response is ApiSuccessResponse) {
        if((response.body as BaseResponse).responseCode==204){
            SessionStore.setLoyaltyLogged(false)
            host?.showDialog(navigator)
        }
    }
}
