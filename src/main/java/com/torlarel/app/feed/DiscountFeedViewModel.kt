package com.torlarel.app.feed

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlarel.app.model.DiscountsFeedResponse
import app.core.SessionStore
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import location.LocationManager
import app.remote.ServiceHolder
import storage.AppDataStore
import util.SingleLiveEvent

class DiscountFeedViewModel(
    private val networkDataSource: ServiceHolder,
    val locationManager: LocationManager,
    private val rtSharedPreferenceHelper: SessionStore,
    private val dataStoreManager: AppDataStore,
) : ViewModel() {
    private val _dataHash = MutableLiveData<String?>()
    val dataHash: LiveData<String?> = _dataHash

    private val _settings = MutableLiveData<DiscountsFeedResponse.Settings?>()
    val settings: LiveData<DiscountsFeedResponse.Settings?> = _settings

    private val _feedItems = MutableLiveData<List<DiscountsFeedResponse.FeedItem>?>()
    val feedItems: LiveData<List<DiscountsFeedResponse.FeedItem>?> = _feedItems
    private val _loading = SingleLiveEvent<Boolean?>()
    val loading: LiveData<Boolean?> = _loading

    val refreshEvent = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<Boolean>()
    val messageEvent = SingleLiveEvent<Boolean>()
    val navigationEvent = SingleLiveEvent<Boolean>()
    val dialogEvent = SingleLiveEvent<Boolean>()
    val modalEvent = SingleLiveEvent<Boolean>()
    val dismissEvent = SingleLiveEvent<Boolean>()
    val openUrlEvent = SingleLiveEvent<Boolean>()
    val locationEvent = SingleLiveEvent<Boolean>()
    val loginEvent = SingleLiveEvent<Boolean>()
    val logoutEvent = SingleLiveEvent<Boolean>()
    val barcodeEvent = SingleLiveEvent<Boolean>()
    val offerEvent = SingleLiveEvent<Boolean>()
    val storeEvent = SingleLiveEvent<Boolean>()
    val rewardEvent = SingleLiveEvent<Boolean>()
    private var refreshTimer: CountDownTimer? = null
    private var retryCount = 0
    private var firstLoad = true
    val appDataChangedEvent = SingleLiveEvent<Boolean>()

    // Stores the new hash and reports whether it differs from the previously stored one.
    suspend fun checkAppDataHashChanged(
        viewModel: DiscountFeedViewModel,
        discountsFeedResponse: DiscountsFeedResponse?,
    ): Boolean {
        // A response without settings or hash counts as unchanged and leaves the stored hash as it
        // was.
        val newHash = discountsFeedResponse?.settings?.appDataHash ?: return false
        val lastHash = viewModel.dataStoreManager.appDataHash.first()
        // The new hash is saved before comparing, so each hash reports a change at most once.
        viewModel.dataStoreManager.saveHash(newHash)
        // A null stored hash means no earlier hash was stored, so the first hash ever seen is not
        // reported as a change.
        return lastHash != null && lastHash != newHash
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
        _loading.value = true
        val items = feedItems.value
        // With no "option_box" item, a new empty map is used, so only the modal fields are sent.
        val optionData =
            items?.find { it.type == "option_box" }?.element?.dataToSend ?: HashMap()
        val modalData =
            items?.find { it.type == "modal_items" }?.element?.dataToSend ?: HashMap()
        // The modal fields are merged into the option box's own data map.
        optionData.putAll(modalData)
        // Base URL without the trailing slash
        val formName = "https://feed.platform.example/v2/".subSequence(0, 32).toString()
        // The post runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            networkDataSource.postAction(formName, actionRoute, optionData)
        }
    }
}
