/*
 * Requests header data for the current coordinates, sent as strings, plus a category, then clears
 * loading. Success publishes the body's data to mutableEvent14 and lowers mutableEvent1; any other
 * result raises mutableEvent1. DiscountFeedLoader.load calls this last, after turning loading on.
 */
package app.discounts.ui

import com.torlarel.app.feed.DiscountFeedViewModel
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.model.HeaderBaseData
import app.remote.ApiSuccessResponse

object NearbyFeedFetcher
{
	suspend fun fetch(viewModel: DiscountFeedViewModel, category: String?)
	{
		val latitude = viewModel.locationManager.getLatitude()
		val longitude = viewModel.locationManager.getLongitude()
		val response = viewModel.networkDataSource.service
			.getUserHeader(latitude.toString(), longitude.toString(), category)
		viewModel.mutableLoading.value = false
		if (response is ApiSuccessResponse)
		{
			viewModel.mutableEvent14.value = (response.body as BaseResponse2<HeaderBaseData>).data
			viewModel.mutableEvent1.value = false
		} else
		{
			viewModel.mutableEvent1.value = true
		}
	}
}
