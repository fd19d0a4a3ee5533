/*
 * Fetches store map data for a set of filters and publishes it through the view model's LiveData.
 * The filters are chosen by the fallback chain described below. mutableDataReady is set to false
 * once the request returns, whatever the outcome. Only a successful response posts the map center,
 * filters and places. A successful response also stores the default place's id in lastRequestId,
 * which DefaultStoreToggler later reads.
 */
package app.bridge

import android.location.Location
import app.remote.ApiSuccessResponse
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.store.StoreDataViewModel
import com.torlarel.app.store.models.AppliedFiltersData
import com.torlarel.app.store.models.StoreMapData

internal class StoreMapLoader(private val filters: AppliedFiltersData?, private val viewModel: StoreDataViewModel)
{
    suspend operator fun invoke()
    {
        // Request filters come from the argument, then the current stores value, then the location
        // manager's coordinates.
        val location = filters ?: viewModel.mutableStores.value as AppliedFiltersData? ?: run {
                val instance = viewModel.locationManager
                AppliedFiltersData(instance.getLatitude(), instance.getLongitude())
            }
        val response = viewModel.networkSource.service.getStoreMap(location)
        // setValue updates synchronously and must run on the main thread, unlike the postValue
        // calls below.
        viewModel.mutableDataReady.setValue(false)
        if (response is ApiSuccessResponse)
        {
            val body = response.body as BaseResponse2<StoreMapData>
            val data = body.data
            if (data != null)
            {
                val places = data.places
                if (places != null)
                {
                    // Remember the place marked as the default store
                    val defaultPlace = places.firstOrNull { it -> it.store.default_store }
                    // If several places are marked default, the first one wins; with no default
                    // place, lastRequestId keeps its old value.
                    if (defaultPlace != null)
                    {
                        viewModel.lastRequestId = defaultPlace.id
                    }
                }
            }

            // Missing data puts the center at latitude 0.0, longitude 0.0.
            var mapCenter =
                Location("currentMapCenter").also { it.latitude = body.data?.latitude ?: 0.0; it.longitude = body.data?.longitude ?: 0.0 }
            viewModel.mutableRefresh.postValue(mapCenter)
            viewModel.mutableFilters.postValue(body.data)
            viewModel.mutableEvents.postValue(body.data?.places)
        }
    }
}
