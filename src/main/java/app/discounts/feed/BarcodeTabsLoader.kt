/*
 * Loads a barcode payment section by calling the realtime service's route for the element's
 * dynamic route with the current latitude and longitude, then shows the returned sections in a
 * ViewPager2 paired with a TabLayout. The holder's semaphore is held only around the network call,
 * so loads that share it run one request at a time while binding stays outside the lock. start
 * launches load in the caller's scope and returns its Job for cancelling.
 */
package app.discounts.feed

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.discounts.ui.PaymentSectionAdapter
import app.remote.ApiSuccessResponse
import app.ui.binding.BarcodeSectionBinding
import util.DensityUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlarel.app.model.DiscountsFeedResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fetches barcode payment section data from the element's dynamic route
 * and shows it as tabbed pages.
 */
class BarcodeTabsLoader(
  private val holder: BarcodeViewHolder2,
  private val item: DiscountsFeedResponse.FeedItem,
) {
  suspend fun load() {
    // acquire suspends until a permit is free; the finally block releases it even when getRoute
    // throws or the coroutine is cancelled, so a failed load never leaves the permit taken.
    holder.semaphore.acquire()
    val svc = holder.realtimeService.rtService
    val response =
      try {
        svc.getRoute(
          item.element.dynamicRoute,
          holder.locationManager.getLatitude(),
          holder.locationManager.getLongitude(),
        )
      } finally {
        holder.semaphore.release()
      }

    val binding = holder.binding
    (binding.subtitleView as BarcodeSectionBinding).barcodeContainer.visibility = View.GONE
    if (response is ApiSuccessResponse) {
      // sectionKeys counts the section keys, e.g. 3 sections shows the tab strip at 48 dp wide, 2
      // at 32 dp, and 1 hides it.
      val data = response.body.data ?: return
      // A null sections value counts as zero sections.
      val sectionKeys =
        data
          ?.sections
          ?.keySet()
          ?.size ?: 0
      (binding.iconView as TabLayout).visibility = if (sectionKeys > 1) View.VISIBLE else View.GONE
      (binding.iconView as TabLayout).layoutParams.width =
        DensityUtils.dpToPx(if (sectionKeys == 3) 48 else 32, (binding.titleView as LinearLayout).context).toInt()
      (binding.container as ViewPager2).adapter =
        PaymentSectionAdapter(item.element, data!!, holder.listener, holder.realtimeService, sectionKeys)
      // Attaching gives one tab per adapter page; the empty lambda leaves every tab without text
      // or icon.
      TabLayoutMediator(binding.iconView as TabLayout, binding.container as ViewPager2) { _, _ -> }.attach()
      (binding.container as ViewPager2).visibility = View.VISIBLE
    }
  }

  /** Starts [load] in [scope]; the holder's bind (Java) calls this. */
  fun start(scope: CoroutineScope): Job = scope.launch { load() }
}
