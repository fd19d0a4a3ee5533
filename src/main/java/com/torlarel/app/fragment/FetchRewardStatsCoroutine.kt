/*
 * Shows a progress dialog, asks the remote service for game header data for the product key and
 * the session's latitude and longitude, then fills the reward stats view with the returned list.
 * The dialog is cancelled whether the call returns or throws.
 */
package com.torlarel.app.fragment

import android.app.Dialog
import app.core.DialogHelper
import app.remote.ApiSuccessResponse
import app.ui.binding.StatsItemBinding
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.network.ApiResponse
import app.remote.NotificationRegistrar
import com.torlarel.app.listItem.RewardStatsItem
import com.torlarel.app.model.GameHeaderData

suspend fun WebViewFragment.fetchRewardStats(productKey: String?) {
    val loadingDialog: Dialog = DialogHelper.createProgressDialog(requireContext())
    // With no service registered, the dialog is cancelled and the function returns without a
    // request.
    val api = NotificationRegistrar.rtService ?: return loadingDialog.cancel()
    val response: ApiResponse<*> = try {
        api.getGameHeader(
            productKey,
            sessionHelper.getLatitude().toString(),
            sessionHelper.getLongitude().toString()
        )
    } finally {
        loadingDialog.cancel()
    }

    if (response is ApiSuccessResponse<*>) {


        // If the body's data is not a List, headers is null and the view gets an empty list.
        @Suppress("UNCHECKED_CAST")
        val headers = (response.body as BaseResponse2<*>).data as? List<GameHeaderData>
        ((binding.labelView as StatsItemBinding).root as RewardStatsItem).setUpGameView(headers ?: emptyList())
    }
}
