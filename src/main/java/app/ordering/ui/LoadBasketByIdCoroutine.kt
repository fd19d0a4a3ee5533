package app.ordering.ui

import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.ordering.OrderingViewModel
import com.torlarel.app.ordering.models.OrderBasketData
import kotlinx.coroutines.flow.update

// Loading basket by its id
private suspend fun OrderingViewModel.loadBasketById(orderId: String) {
    when (
        val result = networkDataSource.service.getBasketById(orderId)
    ) {
        is ApiSuccessResponse -> {
            // The body is cast without a check. A null data stores an empty basket and clears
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
            // Other response types fall through to the else branch without changing the state, so
            // loading stays as it was.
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
