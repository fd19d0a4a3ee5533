package com.torlarel.app.feed

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlarel.app.feed.model.Footer
import com.torlarel.app.feed.model.PostModalResponse
import com.torlarel.app.model.DiscountsFeedResponse
import com.torlarel.app.model.HeaderBaseData
import com.torlarel.app.model.Navigation
import com.torlarel.app.model.StoreData
import app.core.SessionStore
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import location.LocationManager
import app.remote.ServiceHolder
import storage.AppDataStore
import events.SingleLiveEvent
import app.discounts.ui.DiscountFeedLoader
import app.discounts.ui.PostFormFetcher

class DiscountFeedViewModel(
    val networkDataSource: ServiceHolder,
    val locationManager: LocationManager,
    private val rtSharedPreferenceHelper: SessionStore,
    val dataStoreManager: AppDataStore,
) : ViewModel() {
    @JvmField val mutableDataHash = MutableLiveData<DiscountsFeedResponse?>()
    @JvmField val dataHash: LiveData<DiscountsFeedResponse?> = mutableDataHash

    // The page response of a refresh, for the page-view report.
    @JvmField val mutableHeader = MutableLiveData<DiscountsFeedResponse?>()
    @JvmField val settings: LiveData<DiscountsFeedResponse?> = mutableHeader

    @JvmField val mutableFeedItems = MutableLiveData<List<DiscountsFeedResponse.FeedItem>?>()
    @JvmField val feedItems: LiveData<List<DiscountsFeedResponse.FeedItem>?> = mutableFeedItems
    @JvmField val mutableLoading = SingleLiveEvent<Boolean?>()
    @JvmField val loading: LiveData<Boolean?> = mutableLoading

    // Each mutableEventN is set by the loaders; the fragment observes it as the eventM named beside it.
    @JvmField val mutableEvent1 = SingleLiveEvent<Boolean>() // communication error: event1
    @JvmField val mutableEvent3 = SingleLiveEvent<Boolean>() // app data hash changed: event15
    @JvmField val mutableEvent4 = SingleLiveEvent<Boolean>() // login required: event3
    @JvmField val mutableEvent5 = SingleLiveEvent<Boolean>() // loyalty required: event4
    @JvmField val mutableEvent6 = SingleLiveEvent<String?>() // age gate url: event5
    @JvmField val mutableEvent7 = SingleLiveEvent<DiscountsFeedResponse.Preview>() // event7
    @JvmField val mutableEvent8 = SingleLiveEvent<DiscountsFeedResponse.Animation>() // event6
    @JvmField val mutableEvent9 = SingleLiveEvent<Boolean>() // in-app review prompt: event14
    @JvmField val mutableEvent10 = SingleLiveEvent<Boolean>() // store changed: event2
    @JvmField val mutableEvent11 = SingleLiveEvent<String>() // ordering location route: event16
    @JvmField val mutableEvent12 = SingleLiveEvent<Footer>() // event12
    @JvmField val mutableEvent13 = SingleLiveEvent<List<Navigation>?>() // event8
    @JvmField val mutableEvent14 = SingleLiveEvent<HeaderBaseData?>() // user header: event10
    @JvmField val mutableEvent15 = SingleLiveEvent<PostModalResponse?>() // form answer: event13
    @JvmField val mutableStore = MutableLiveData<StoreData?>() // event9
    @JvmField val event1: LiveData<Boolean> = mutableEvent1
    @JvmField val event2: LiveData<Boolean> = mutableEvent10
    @JvmField val event3: LiveData<Boolean> = mutableEvent4
    @JvmField val event4: LiveData<Boolean> = mutableEvent5
    @JvmField val event5: LiveData<String?> = mutableEvent6
    @JvmField val event6: LiveData<DiscountsFeedResponse.Animation> = mutableEvent8
    @JvmField val event7: LiveData<DiscountsFeedResponse.Preview> = mutableEvent7
    @JvmField val event8: LiveData<List<Navigation>?> = mutableEvent13
    @JvmField val event9: LiveData<StoreData?> = mutableStore
    @JvmField val event10: LiveData<HeaderBaseData?> = mutableEvent14
    @JvmField val event12: LiveData<Footer> = mutableEvent12
    @JvmField val event13: LiveData<PostModalResponse?> = mutableEvent15
    @JvmField val event14: LiveData<Boolean> = mutableEvent9
    @JvmField val event15: LiveData<Boolean> = mutableEvent3
    @JvmField val event16: LiveData<String> = mutableEvent11
    // Reload request (any value reloads the page): event11
    @JvmField val event11 = SingleLiveEvent<Boolean>()
    var refreshTimer: CountDownTimer? = null
    var retryCount = 0
    // Set for the first load and each timed refresh: that load runs the login, loyalty, preview
    // and store checks.
    var refreshRequested = true
    var isFetching = false

    // Stores the new hash and reports whether it differs from the previously stored one.
    suspend fun checkAppDataHashChanged(
        viewModel: DiscountFeedViewModel,
        discountsFeedResponse: DiscountsFeedResponse?,
    ): Boolean {
        // A response without settings or hash counts as unchanged and leaves the stored hash as it
        // was.
        val newHash = discountsFeedResponse?.settings?.appDataHash ?: return false
        val lastHash = viewModel.dataStoreManager.pageConfigRepo.first()
        // The new hash is saved before comparing, so each hash reports a change at most once.
        viewModel.dataStoreManager.saveHash(newHash)
        // A null stored hash means no earlier hash was stored, so the first hash ever seen is not
        // reported as a change.
        return lastHash != null && lastHash != newHash
    }

    /**
     * Loads the feed page [query] (a page route) into the live data above; [code] is sent as the
     * search string. Loading starts on the calling thread, so a second call sees it at once.
     */
    fun loadFeed(query: String?, code: String?) {
        mutableLoading.value = true
        viewModelScope.launch { DiscountFeedLoader.load(query, this@DiscountFeedViewModel, code) }
    }

    companion object {
        /**
         * Five minutes, as a Duration, not a raw millisecond count.
         */
        val CACHE_DURATION_MILLIS = 5.minutes
        const val STABLE = 0
    }

    override fun onCleared() {
        // Stops the pending refresh countdown so it cannot fire after this ViewModel is gone.
        refreshTimer?.cancel()
    }

    fun openActionRoute(actionRoute: String) {
        mutableLoading.value = true
        val items = feedItems.value
        // With no "option_box" item, a new empty map is used, so only the modal fields are sent.
        val optionData =
            items?.find { it.type == "option_box" }?.element?.dataToSend ?: HashMap()
        val modalData =
            items?.find { it.type == "modal_items" }?.element?.dataToSend ?: HashMap()
        // The modal fields are merged into the option box's own data map.
        optionData.putAll(modalData)
        // Base URL without the trailing slash; the host is a setting (system property
        // torlarel.feedBaseUrl), so runs and tests point it at the stand-in server.
        val formName = System.getProperty("torlarel.feedBaseUrl", "https://feed.platform.example/v2/").trimEnd('/')
        // The post runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            PostFormFetcher.fetch(this@DiscountFeedViewModel, formName, actionRoute, optionData)
        }
    }
}
