/*
 * Posts a zip code and an event string as the "zip_code" and "data" fields to base joined with
 * endPoint. It handles the response as PostFormFetcher does: loading is cleared, mutableEvent15 is
 * set on success, and mutableEvent1 is raised otherwise. launchFetch wraps fetch in viewModelScope
 * and returns its Job so callers can cancel it.
 */
package app.discounts.ui

import com.torlarel.app.feed.DiscountFeedViewModel
import com.torlarel.app.feed.model.PostModalResponse
import com.torlarel.app.model.BaseResponse2
import app.remote.ApiSuccessResponse
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ZipCodeFormFetcher
{
	suspend fun fetch(
		viewModel: DiscountFeedViewModel,
		base: String,
		endPoint: String,
		event: String,
		zipCode: String,
	)
	{
		val path = base + endPoint
		val param = hashMapOf(
			"data" to event,
			"zip_code" to zipCode,
		)

		val response = viewModel.networkDataSource.service.postModalFieldsSuspend(path, param)
		// Loading is cleared before the result is checked, so it also ends on failure.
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

	/** Starts fetch in the view model's scope, so it ends if the view model is cleared (Java callers). */
	@JvmStatic
	fun launchFetch(viewModel: DiscountFeedViewModel, base: String, endPoint: String, event: String, zipCode: String): Job =
		viewModel.viewModelScope.launch { fetch(viewModel, base, endPoint, event, zipCode) }
}
