/*
 * Requests the basket for the current latitude and longitude and stores it, or the error message,
 * in mutableSelection; any other result type leaves the state unchanged.
 */
package app.ordering.ui

import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.ordering.OrderingViewModel
import com.torlarel.app.ordering.models.OrderBasketData
import kotlinx.coroutines.flow.update

// Loading basket for the current location
suspend fun OrderingViewModel.loadBasketByLocation() {
    // Both coordinates are read when the call starts, so the basket matches the position
    // locationManager reports at that moment.
    when (
        val result = networkDataSource.service.getOrderBasket(
            locationManager.getLatitude(),
            locationManager.getLongitude()
        )
    ) {
        is ApiSuccessResponse<*> -> {
            val data = (result.body as BaseResponse2<*>).data as OrderBasketData?
            mutableSelection.update {
                OrderBasketUiState.copy(it, data, false, null, 4)
            }
        }

        is ApiErrorResponse<*> -> {
            mutableSelection.update {
                OrderBasketUiState.copy(it, null, false, result.message.toString(), 1)
            }
        }

        else -> {}
    }
}
