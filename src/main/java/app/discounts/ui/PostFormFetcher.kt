/*
 * Posts a map of form fields to base joined directly with endPoint, with no separator added, and
 * clears loading once a response arrives. Success lowers mutableEvent1 and posts the response data
 * to mutableEvent15; any other result raises mutableEvent1.
 */
package app.discounts.ui

import com.torlarel.app.feed.DiscountFeedViewModel
import com.torlarel.app.feed.model.PostModalResponse
import com.torlarel.app.model.BaseResponse2
import app.remote.ApiSuccessResponse

object PostFormFetcher
{
	suspend fun fetch(
		viewModel: DiscountFeedViewModel,
		base: String,
		endPoint: String,
		param: HashMap<String, String>,
	)
	{
		val path = base + endPoint
		val response = viewModel.networkDataSource.service.postModalFieldsSuspend(path, param)
		viewModel.mutableLoading.value = false
		if (response is ApiSuccessResponse)
		{
			viewModel.mutableEvent1.value = false
			viewModel.mutableEvent15.postValue((response.body as BaseResponse2<PostModalResponse>).data)
		} else
		{
			viewModel.mutableEvent1.value = true
		}
	}
}
