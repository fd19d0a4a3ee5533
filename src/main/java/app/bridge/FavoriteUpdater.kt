/*
 * Sends one place's favorite state to the server and reports the result through two LiveData
 * values. On success, map sets user_favorite on the matching Place object itself, so the posted
 * list holds the same objects. On failure, the list is reposted unchanged. mutableErrors receives
 * (placeId, favorite) on success and the opposite flag on failure; for example, a failed
 * favorite=true posts (placeId, false).
 */
package app.bridge

import com.torlarel.app.store.StoreDataViewModel
import com.torlarel.app.store.models.Place
import app.remote.ApiSuccessResponse
import com.torlarel.app.network.ApiResponse

internal class FavoriteUpdater(private val viewModel: StoreDataViewModel,
                               private val placeId: Int,
                               private val favorite: Boolean)
{
    suspend operator fun invoke()
    {
        val send: suspend (Int, Boolean) -> ApiResponse<*>? = viewModel.networkSource.service::setFavoriteStore
        val response = send(placeId, favorite)
        val list = viewModel.mutableEvents.value as List<Place>?
        val updated =
            if (response !is ApiSuccessResponse) list
            else list?.map { if (it.id == placeId) it.store.user_favorite = favorite; it }

        viewModel.mutableEvents.postValue(updated)
        if (response is ApiSuccessResponse)
            viewModel.mutableErrors.postValue(Pair(placeId, favorite))
        else
            viewModel.mutableErrors.postValue(if (favorite) Pair(placeId, false) else Pair(placeId, true))
    }
}
