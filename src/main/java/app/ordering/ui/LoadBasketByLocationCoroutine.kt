package app.ordering.ui

import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.ordering.OrderingViewModel
import com.torlarel.app.ordering.models.OrderBasketData
import kotlinx.coroutines.flow.update

// Loading basket for the current location
private suspend fun OrderingViewModel.loadBasketByLocation() {
    when (
        val result = networkDataSource.service.getBasketByLocation(
            locationManager.latitude,
            locationManager.longitude
        )
    ) {
        is ApiSuccessResponse -> {
            // Both the success body and its data are cast without checks. A null data still clears
            // loading.
            val data = (result.body as BaseResponse2<*>).data as OrderBasketData?
            mutableSelection.update {
                it.copy(
                    basket = data,
                    loading = false,
                )
            }
        }

        is ApiErrorResponse -> {
            // On error, the basket already in the selection is kept.
            mutableSelection.update {
                it.copy(
                  loading = false,
                  error = result.message.toString()
                )
            }
        }

        else -> {}
    }
}
