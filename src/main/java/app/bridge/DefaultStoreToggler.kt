/*
 * Toggles a place's default-store flag on the server, then mirrors the change in the view model's
 * cached places. If the place is already default, null is sent; otherwise its id is sent. On
 * success, the place remembered in lastRequestId is looked up in the current events list. When a
 * different place is being toggled, that remembered place is cleared. The toggled place's flag is
 * flipped, and lastRequestId becomes its id, so the next toggle knows which place was last made
 * default.
 */
package app.bridge

import com.torlarel.app.store.StoreDataViewModel
import com.torlarel.app.store.models.Place
import com.torlarel.app.store.models.Store
import app.remote.ApiSuccessResponse

internal class DefaultStoreToggler(private val viewModel: StoreDataViewModel, private val place: Place)
{
    suspend operator fun invoke()
    {
        val response = viewModel.networkSource.service.setDefaultStore(
            if (place.store.default_store) null
            else
                place.id.toString())
        if (response is ApiSuccessResponse)
        {
            val list = viewModel.mutableEvents.value as List<Place>?
            var store: Store? =
            null
            if (list != null)
            {
                var request = viewModel.lastRequestId
                var matchFilter =
                    if (request == null) null
                else
                    list.firstOrNull { it -> it.id == request }
                if (matchFilter != null)
                {
                    store = matchFilter.store
                }
            }
            // A matching id means the remembered default place itself is being toggled, so only
            // its own flag flips.
            if (place.id != viewModel.lastRequestId)
            {
                place.store.default_store = !place.store.default_store
                if (store != null)
                {
                    store.default_store = false
                }
            }
            else
            {
                place.store.default_store = !place.store.default_store
            }
            viewModel.lastRequestId = place.id
        }
    }
}
