package app.carwash

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.remote.ApiSuccessResponse
import animation.FeedItemAnimator

/**
 * Uses the cached subscription data or fetches the packages for the current location,
 * then fills the package list.
 */
suspend fun SubscriptionFragment.loadSubscriptions() {
    var temp = subscriptionData
    // Packages are fetched only when there is no cached data. A non-success response leaves temp
    // null, so the list is built with no packages.
    if (temp==null) {
        val data = rtService.getCarWashPackagesSuspend(
            locationManager.getLatitude(),
            locationManager.getLongitude())
        if (data is ApiSuccessResponse) {
            temp = data.body.data
        }
    }
    binding.extraView.setHasFixedSize(true)

    // One active package is enough to set showPurchased. return@forEach only moves on to the next
    // package. Nothing here resets the flag to false.
    temp?.packages?.forEach {
        if (it.active) {
            showPurchased = true
            return@forEach
        }
    }
    val adapter = SubscriptionAdapter(
        temp?.packages,
        showPurchased
    ) { selected -> onPackageSelected(selected, temp) }
    binding.extraView.adapter = adapter
    binding.extraView.layoutManager = LinearLayoutManager(context)
    binding.extraView.itemAnimator = FeedItemAnimator();
    binding.contentView.visibility = View.GONE
}
