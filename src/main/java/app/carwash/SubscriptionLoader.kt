package app.carwash

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.remote.ApiSuccessResponse
import kotlinx.coroutines.launch

/**
 * Uses the cached subscription data or fetches the packages for the current location,
 * then fills the package list.
 */
suspend fun SubscriptionFragment3.loadSubscriptions() {
    var temp = subscriptionData
    // Packages are fetched only when there is no cached data. A non-success response leaves temp
    // null, so the list is built with no packages.
    if (temp==null) {
        val data = subscriptionPresenter.getCarWashPackagesSuspend(
            dataSource.getLatitude(),
            dataSource.getLongitude())
        if (data is ApiSuccessResponse) {
            temp = data.body.data
        }
    }
    val list = binding.extraView as RecyclerView
    list.setHasFixedSize(true)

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
        showPurchased,
        SubscriptionArgs(this, temp)
    )
    list.adapter = adapter
    list.layoutManager = LinearLayoutManager(context)
    list.itemAnimator = DefaultItemAnimator()
    binding.contentView.visibility = View.GONE
}

/** Runs loadSubscriptions in the fragment's lifecycle scope (called from onCreateView). */
fun SubscriptionFragment3.launchSubscriptionLoad() {
    lifecycleScope.launch { loadSubscriptions() }
}
