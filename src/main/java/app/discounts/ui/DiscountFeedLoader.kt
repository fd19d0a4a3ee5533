/*
 * Fetches the discount feed and publishes its parts onto a DiscountFeedViewModel's mutable fields.
 * load reads coordinates, re-launches itself while they are still zero, calls
 * getDiscountsFeedSuspend and stores the loyalty config. It then runs checks where the first match
 * sets one event and returns. Only a load that passes all of them publishes the feed, arms a
 * one-shot timer that calls load again, and starts NearbyFeedFetcher.fetch.
 */
package app.discounts.ui

import android.os.CountDownTimer
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.core.AppRoutes
import app.core.AppTracker
import app.core.SessionStore
import com.google.gson.Gson as JsonHelper
import com.torlarel.app.feed.DiscountFeedViewModel
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.model.DiscountsFeedResponse
import app.remote.ApiFailResponse
import app.remote.ApiSuccessResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Top-level load entry for the discount feed: retries while no location is known yet,
 * fetches the discounts feed, persists the loyalty config, dispatches the feed events,
 * and schedules the periodic refresh timer and the nearby feed fetch.
 */
object DiscountFeedLoader
{
	@Suppress("LongParameterList")
	suspend fun load(query: String?, viewModel: DiscountFeedViewModel, code: String?)
	{
		// A null query becomes the string "null", which has no "?", so it is sent with the
		// location.
		val isAllDiscountQuery = query.toString().contains("?")

		var latitude: Double? = null
		var longitude: Double? = null
		var withLocation: Boolean? = null
		if (!isAllDiscountQuery)
		{
			latitude = viewModel.locationManager.getLatitude()
			longitude = viewModel.locationManager.getLongitude()
			withLocation = true
		}

		// No location yet: wait and retry a limited number of times
		if (latitude == 0.0 && longitude == 0.0 && viewModel.retryCount < 2)
		{
			// Starting from retryCount 0, coordinates of 0.0, 0.0 get two one-second retries, and
			// the third call sends them anyway and resets the count. Queries with "?" have null
			// coordinates and never retry.
			delay(1000)
			viewModel.retryCount += 1
			viewModel.mutableLoading.value = true
			viewModel.viewModelScope.launch { load(query, viewModel, code) }
			return
		}
		viewModel.retryCount = 0

		val response = viewModel.networkDataSource.service
			.getDiscountsFeedSuspend(
				query,
				latitude?.toFloat(),
				longitude?.toFloat(),
				withLocation,
				withLocation,
				code,
			)
		viewModel.mutableLoading.value = false
		// Only ApiFailResponse has a message to track; any other failure just raises
		// mutableEvent1.
		if (response !is ApiSuccessResponse)
		{
			if (response is ApiFailResponse)
			{
				AppTracker.trackError(response.message)
			}
			viewModel.mutableEvent1.value = true
			return
		}
		viewModel.mutableEvent1.value = false

		// The store, the prefs JSON and the saved loyalty config are updated before the hash
		// check, so they change even when that check stops the load.
		AppRoutes.currentStore = (response.body as BaseResponse2<DiscountsFeedResponse>).data?.store
		SessionStore.prefs
			.edit {
				putString(
					"json_loyalty_config_id",
					JsonHelper().toJson((response.body as BaseResponse2<DiscountsFeedResponse>).data?.loyaltyConfig),
				)
			}
		viewModel.dataStoreManager
			.saveLoyaltyConfig((response.body as BaseResponse2<DiscountsFeedResponse>).data?.loyaltyConfig)

		val data = (response.body as BaseResponse2<DiscountsFeedResponse>).data
		viewModel.mutableDataHash.value = data
		// A changed hash returns before the refresh timer is armed, so this call schedules no
		// further reload.
		if (viewModel.checkAppDataHashChanged(viewModel, data))
		{
			viewModel.mutableEvent3.value = true
			return
		}

		// Every early return in this block leaves refreshRequested true, so the next load repeats
		// these checks.
		if (viewModel.refreshRequested)
		{
			viewModel.mutableHeader.value = (response.body as BaseResponse2<DiscountsFeedResponse>).data
			val header = (response.body as BaseResponse2<DiscountsFeedResponse>).data
			// With no stored value the user counts as new, so requireLogin applies on a fresh
			// install.
			val isNewUser = SessionStore.prefs.getBoolean("new_user", true)
			if (isNewUser && header != null && (header.settings?.requireLogin ?: false))
			{
				viewModel.mutableEvent4.value = true
				return
			}
			val requiresLoyalty = header?.settings?.requireLoyalty ?: false
			if (requiresLoyalty)
			{
				viewModel.mutableEvent5.value = true
				return
			}
			if (SessionStore.prefs.getBoolean("force_loyalty_login", false))
			{
				viewModel.mutableEvent5.value = true
				return
			}
			val previewType = header?.preview?.type
			// Needs type "age_gate" in any case plus ageGate true; a null type never matches.
			if (previewType.equals("age_gate", ignoreCase = true) &&
				(header?.preview?.ageGate ?: false)
			)
			{
				viewModel.mutableEvent6.postValue(header?.preview?.ageGateUrl)
				return
			}
			if (header?.preview != null)
			{
				viewModel.mutableEvent7.value = header.preview
			}
			if (header?.animation != null)
			{
				viewModel.mutableEvent8.value = header.animation
			}
			val appVersion = viewModel.dataStoreManager.appVersionRepo.first()
			val shouldPromptForRating = appVersion?.featuresData?.attributes?.enableRatingPrompts
			// Both the saved features flag and the feed's promptForRating must be true;
			// inAppReviewRepo then decides, and the time it is shown is saved.
			val prefetchBooleanIsTrue = (shouldPromptForRating == true) &&
				(header?.settings?.promptForRating ?: false)
			if (prefetchBooleanIsTrue)
			{
				val shouldShow = viewModel.dataStoreManager.inAppReviewRepo.first()
				if (shouldShow)
				{
					viewModel.mutableEvent9.postValue(true)
					val now = System.currentTimeMillis()
					viewModel.dataStoreManager.saveInAppReviewTimestamp(now)
				}
			}

			// Determine if store changed
			val newStore = (response.body as BaseResponse2<DiscountsFeedResponse>).data?.store
			// This is read before mutableStore is overwritten below, so it holds the previous
			// load's store.
			val existingStore = viewModel.mutableStore.value
			val storeHasValidId = (existingStore != null && existingStore.id != -1)
			// A missing store or id -1 counts as unchanged. Otherwise addresses are compared
			// ignoring case, so "1 main st" against "1 Main St" is no change.
			val storeChanged = if (storeHasValidId)
			{
				!existingStore?.locationData?.address.equals(newStore?.locationData?.address, ignoreCase = true)
			} else
			{
				false
			}
			viewModel.mutableEvent10.value = storeChanged
			viewModel.refreshRequested = false
		}

		val footer = (response.body as BaseResponse2<DiscountsFeedResponse>).data
		val orderingLocation = footer?.settings?.orderingLocation
		// A non-empty orderingLocation returns before the feed items, store and timer are set.
		if (orderingLocation != null && orderingLocation.isNotEmpty())
		{
			viewModel.mutableEvent11.postValue(orderingLocation)
			return
		}

		footer?.footer?.let { viewModel.mutableEvent12.value = it }
		viewModel.mutableEvent13.value = footer?.navigation
		viewModel.mutableFeedItems.value = footer?.feedItems
		viewModel.mutableStore.value = footer?.store
		// A missing, zero or negative interval falls back to the cache duration; for example, 300
		// becomes 300000 ms.
		var intervalSeconds = footer?.settings?.refreshIntervalSeconds
		if (intervalSeconds == null || intervalSeconds <= 0L)
		{
			intervalSeconds = DiscountFeedViewModel.CACHE_DURATION_MILLIS.inWholeSeconds
		}
		val intervalMillis = intervalSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds

		viewModel.refreshTimer?.cancel()
		// Equal total and tick intervals make the timer finish once after intervalMillis. Each
		// reload cancels the old timer and arms a fresh one.
		object : CountDownTimer(intervalMillis, intervalMillis)
		{
			override fun onTick(millisUntilFinished: Long)
			{/* no per-tick action */ }

			override fun onFinish()
			{
				if (!viewModel.isFetching)
				{
					viewModel.isFetching = true
					viewModel.mutableLoading.value = true
					// refreshRequested makes the reload run the checks above; the feed items are
					// cleared and code is not resent.
					viewModel.refreshRequested = true
					viewModel.mutableFeedItems.postValue(null)
					viewModel.viewModelScope.launch { load(query, viewModel, null) }
				}
			}
		}.also {
			viewModel.refreshTimer = it
		}
		viewModel.refreshTimer?.start()
		// Loading stays on until NearbyFeedFetcher.fetch gets its response.
		viewModel.mutableLoading.value = true
		viewModel.viewModelScope.launch { NearbyFeedFetcher.fetch(viewModel, query) }
	}
}
