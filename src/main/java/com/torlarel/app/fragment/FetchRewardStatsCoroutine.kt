package com.torlarel.app.fragment

import android.app.Dialog
import app.core.DialogHelper
import app.remote.ApiSuccessResponse
import app.ui.binding.StatsItemBinding
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.network.ApiResponse

/**
 * Reads the game header for the product at the current location and fills the stats view; on
 * failure the view stays unchanged.
 */
suspend fun WebViewFragment.fetchRewardStats(productKey: String?) {
    val loadingDialog: Dialog = DialogHelper.createProgressDialog(requireContext())
    val response: ApiResponse<*> = rtService.getGameHeader(
        productKey,
        locationManager.latitude().toString(),
        locationManager.longitude().toString()
    )

    loadingDialog.cancel()

    if (response is ApiSuccessResponse<*>) {


        (binding.secondaryContent as StatsItemBinding).root.setUpGameView((response.body as BaseResponse2).data?: emptyList())
    }
}
