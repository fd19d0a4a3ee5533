/*
 * Sends a share request with the request id, the discount id, the current store id and the device
 * latitude and longitude converted to Float.
 */
package com.torlarel.app.fragment

import app.core.AppRoutes
import kotlinx.coroutines.coroutineScope

suspend fun ShareFragment.locationRequest(requestID: String) {
    return coroutineScope {

        val response = rtService.rtService.shareDiscount(
            requestID,
            discountData?.id.toString(),
            AppRoutes.currentStore.id.toString(),
            locationManager.getLatitude().toFloat(),
            locationManager.getLongitude().toFloat()
        )

    }
}
