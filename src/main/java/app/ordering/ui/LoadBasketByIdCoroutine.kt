/*
 * Fetches the receipt for an order id and writes the result into mutableSelection: the basket data
 * on success, the error message on failure.
 */
package app.ordering.ui

import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.ordering.OrderingViewModel
import com.torlarel.app.ordering.models.OrderBasketData
import kotlinx.coroutines.flow.update

// Loading basket by its id
suspend fun OrderingViewModel.loadBasketById(orderId: String) {
    when (
        val result = networkDataSource.service.getOrderReceipt(orderId)
    ) {
        is ApiSuccessResponse<*> -> {
            // The casts assume a BaseResponse2 body; a null data field stores a null basket
            // instead of failing.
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
