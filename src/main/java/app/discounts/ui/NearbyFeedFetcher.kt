package app.discounts.ui

import com.torlarel.app.feed.DiscountFeedViewModel
import com.torlarel.app.model.BaseResponse2
import app.remote.ApiSuccessResponse

object NearbyFeedFetcher
{
	// Coordinates are sent as strings, so unknown coordinates go out as "0.0".
	suspend fun fetch(viewModel: DiscountFeedViewModel, category: String?)
	{
		val latitude = viewModel.locationManager.latitude
		val longitude = viewModel.locationManager.longitude
		val response = viewModel.networkDataSource.service
			.fetchNearby(latitude.toString(), longitude.toString(), category)
		// Loading ends whatever the result, and mutableEvent1 reflects this call alone.
		viewModel.mutableLoading.value = false
		if (response is ApiSuccessResponse)
		{
			viewModel.mutableEvent14.value = (response.body as BaseResponse2<FeedResponse>).data
			viewModel.mutableEvent1.value = false
		} else
		{
			viewModel.mutableEvent1.value = true
		}
	}
}
