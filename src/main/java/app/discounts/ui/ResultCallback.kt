/*
 * Runs the discount feed screen's reactions to observed values: each ResultCallback is built with
 * a case number, and invoke casts the incoming value to that case's type and applies it to the
 * fragment. The cases cover analytics, dialogs, tabs, the feed list and app bar, navigation, the
 * age gate, in-app updates, the store header, the toolbar, the footer button and modal results.
 * Every case reads and writes the fragment's views and fields directly, so the fragment's binding
 * must exist when a value arrives. Some cases pass new callbacks such as RectsHolder,
 * SwitchCallback or SwitchClickListener back into the fragment.
 */
package app.discounts.ui

import app.util.AnalyticsEvents
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import callbacks.RectsHolder
import app.ui.binding.CardBinding
import app.ui.binding.DetailBinding2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.feed.model.Footer
import com.torlarel.app.feed.model.PostModalResponse
import com.torlarel.app.fragment.AgeGateFragment
import com.torlarel.app.fragment.NearbyStoreDialogFragment
import com.torlarel.app.fragment.SwitchCallback
import com.torlarel.app.fragment.SwitchClickListener
import com.torlarel.app.login.LoginSignUpActivity
import com.torlarel.app.model.DiscountsFeedResponse
import com.torlarel.app.model.Feature
import com.torlarel.app.model.HeaderBaseData
import com.torlarel.app.model.Navigation
import com.torlarel.app.model.RouteInfo
import com.torlarel.app.model.StoreData
import app.core.DialogHelper
import app.core.AppRoutes
import app.core.Screen
import app.core.Priority
import app.core.RouteType
import toast.ToastHelper

/**
 * Observer callbacks of [DiscountFeedFragment]; [caseId] selects which one runs.
 */
class ResultCallback(val fragment: DiscountFeedFragment, val caseId: Int) : app.functions.UnaryFunction {

    /**
     * Dispatches on caseId and always returns Unit. Each branch uses an unchecked cast, so a value
     * of the wrong type throws ClassCastException. Any caseId not listed, including a negative
     * one, falls to the final branch and is treated as a PostModalResponse.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                val response = value as DiscountsFeedResponse
                // Builds the "Page View" properties. With no feature, page_id becomes the string
                // "null" because Kotlin's toString on a null receiver returns that text.
                val propertyIds: MutableMap<String, String> = HashMap()

                propertyIds["page_id"] = fragment.feature?.route.toString()

                propertyIds["page_name"] = response.title

                // store_id is added only when the id's string form is non-empty; store_name is
                // added in every case.
                if(response.store.id.toString().isNotEmpty()){
                    propertyIds["store_id"] = response.store.id.toString()
                }
                propertyIds["store_name"] = response.store.name.toString()

                AnalyticsEvents.logEvent2("Page View", propertyIds)
                return kotlin.Unit
            }
            1 -> {
                val it = value as Boolean
                // The restart dialog is shown only for true and only while the fragment is
                // attached to an activity. This guards the context that the dialog needs.
                if (it && fragment.activity != null && fragment.isAdded) {
                    DialogHelper.showStyledDialog(
                        fragment.context,
                        2131231200,
                        "App Restart Required",
                        "To improve your app experience, we have made some changes. You must restart your app now by tapping the Continue button below. Sorry for the inconvenience!",
                        "Continue",
                        null,
                        RectsHolder(4, fragment)
                    )
                }
                return kotlin.Unit
            }
            2 -> {
                // A null list changes nothing, and the tab row keeps its current state.
                val navigationList = value as List<Navigation>?
                if (navigationList != null) {
                    fragment.binding.leadingView.visibility = 0
                    // Tabs are built only while the TabLayout is empty, so a repeated emission
                    // cannot add duplicate tabs. items is filled in the same loop, so tab index i
                    // matches items[i].
                    if ((fragment.binding.actionView as TabLayout).tabCount == 0) {
                        for (i in 0 until navigationList.size) {
                            fragment.items.add(navigationList[i])
                            val tabLayout = fragment.binding.actionView as TabLayout
                            val tab = tabLayout.newTab()
                            tab.setText(navigationList[i].title)
                            // addTab with the item's selected flag selects that tab. Leading view
                            // visibility 0 means VISIBLE.
                            tabLayout.addTab(tab, navigationList[i].selected)
                        }
                    }
                }
                return kotlin.Unit
            }
            3 -> {
                // null while a refresh runs (the refresh timer clears the list first)
                val it = value as List<*>?
                if (!fragment.isPaused || ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0 || !fragment.locationManager.locationManager.isProviderEnabled("gps")) {
                    (fragment.binding.valueView as AppBarLayout).removeView(((fragment.binding.dateView as CardBinding).detailLayout as DetailBinding2).secondView as View)
                    // Reached when the fragment is not paused, when fine location permission is
                    // not granted (checkSelfPermission is not 0), or when the GPS provider is off.
                    // The store row is then removed from the app bar. Only primary loyalty home
                    // pages switch to the first layout description and app bar height.
                    if (fragment.screenType === Priority.PRIMARY && fragment.isHomePage && fragment.isLoyalty) {
                        fragment.collapsibleToolbar.loadLayoutDescription(2132213764)
                        val layoutParams = fragment.binding.valueView.layoutParams as CoordinatorLayout.LayoutParams
                        layoutParams.height = fragment.resources.getDimension(2131165380).toInt()
                        fragment.binding.valueView.layoutParams = layoutParams
                    }
                } else {
                    // The store row is re-added only if it has no parent, because adding a view
                    // that already has a parent throws IllegalStateException.
                    if ((((fragment.binding.dateView as CardBinding).detailLayout as DetailBinding2).secondView as View).parent == null) {
                        val view2 = (fragment.binding.dateView as CardBinding).detailLayout as DetailBinding2
                        (fragment.binding.valueView as AppBarLayout).addView(view2.secondView as View)
                    }
                    // The app bar is switched back only when its current height equals the shorter
                    // dimension set above, so a bar that was never shrunk keeps its layout.
                    if (fragment.binding.valueView.height == fragment.resources.getDimension(2131165380).toInt()) {
                        fragment.collapsibleToolbar.loadLayoutDescription(2132213763)
                        val layoutParams = fragment.binding.valueView.layoutParams as CoordinatorLayout.LayoutParams
                        layoutParams.height = fragment.resources.getDimension(2131165379).toInt()
                        fragment.binding.valueView.layoutParams = layoutParams
                    }
                }
                // The list is submitted after the app bar is adjusted. A null list clears the
                // adapter.
                fragment.mAdapter.submitList(it as List<DiscountsFeedResponse.FeedItem>?)
                return kotlin.Unit
            }
            4 -> {
                fragment.self.onPreviewClick(value as DiscountsFeedResponse.Preview)
                return kotlin.Unit
            }
            5 -> {
                val it = value as String?
                if (it != null && it.isNotEmpty()) {
                    // The first non-empty route opens as a website and sets isStarted. Every later
                    // non-empty value opens the HOME_DISCOUNT screen instead.
                    if (fragment.isStarted) {
                        (fragment.requireActivity() as NavigationBaseActivity).openScreen(Screen.HOME_DISCOUNT)
                    } else {
                        fragment.self.onRouteClick(RouteInfo(it, RouteType.WEBSITE.routeType))
                        fragment.isStarted = true
                    }
                } else {
                    // A null or empty value shows the age gate, and PAGE_ID carries the current
                    // feature route.
                    val ageGateFragment = AgeGateFragment()
                    val bundle = Bundle()
                    bundle.putString("PAGE_ID", fragment.feature?.route)
                    ageGateFragment.arguments = bundle
                    // Showing a dialog after state is saved would throw, so it is skipped then.
                    // The result listener is still registered below.
                    if (!fragment.parentFragmentManager.isStateSaved) {
                        ageGateFragment.show(fragment.parentFragmentManager, "dialog")
                    }
                    val fragmentManager = fragment.parentFragmentManager
                    val lifecycleOwner = fragment.viewLifecycleOwner
                    // SUCCESS reloads the page behind the age gate; CANCEL and FAILURE close it as Back does.
                    val listener = androidx.fragment.app.FragmentResultListener { _, result ->
                        if (result.getString("AGE_GATE_STATUS") == "SUCCESS") fragment.loadFeature(fragment.feature, null) else fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    // Registering again with the same key replaces the previous listener. The
                    // listener is tied to the view lifecycle, so it is not called after the view
                    // is destroyed.
                    fragmentManager.setFragmentResultListener("AGE_GATE_DATA", lifecycleOwner, listener)
                }
                return kotlin.Unit
            }
            6 -> {
                val it = value as String
                val activity = fragment.activity as NavigationBaseActivity?
                if (activity != null) {
                    // The string is routed as a modal feature only while an activity is attached.
                    activity.routeFeature(Feature(it, RouteType.MODAL.routeType))
                }
                return kotlin.Unit
            }
            7 -> {
                val it = value as Boolean
                (fragment.binding.captionView as androidx.swiperefreshlayout.widget.SwipeRefreshLayout).isRefreshing = it
                // The swipe spinner and titleView follow the same flag. 0 is VISIBLE and 8 is
                // GONE.
                fragment.binding.titleView.visibility = if (it) 0 else 8
                return kotlin.Unit
            }
            8 -> {
                val it = value as Boolean
                if (it) {
                    fragment.startActivity(Intent(fragment.context, LoginSignUpActivity::class.java))
                    // Finishing the activity after starting login keeps Back from returning to the
                    // feed.
                    fragment.requireActivity().finish()
                }
                return kotlin.Unit
            }
            9 -> {
                val it = value as Boolean
                if (it) {
                    val nearbyStoreDialogFragment = NearbyStoreDialogFragment()
                    // The dialog is tagged with its class's simple name.
                    nearbyStoreDialogFragment.show(fragment.parentFragmentManager, NearbyStoreDialogFragment::class.java.simpleName)
                }
                return kotlin.Unit
            }
            10 -> {
                val it = value as com.google.android.play.core.appupdate.AppUpdateInfo
                // Requires updateAvailability 2 (UPDATE_AVAILABLE) and at least three stale days.
                // A null staleness becomes -1 and fails the check. For example, 2 days starts
                // nothing and 3 days starts the flow.
                if (it.updateAvailability() == 2 &&
                    (it.clientVersionStalenessDays() ?: -1) >= 3 &&
                    it.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(0))
                ) {
                    val updateType = 0 // System UI
                    // The result returns to the activity under UPDATE_REQUEST_CODE.
                    fragment.appUpdateManager.startUpdateFlowForResult(it, updateType, fragment.requireActivity(), DiscountFeedFragment.UPDATE_REQUEST_CODE)
                }
                return kotlin.Unit
            }
            11 -> {
                val it = value as Boolean
                if (it && fragment.activity != null && fragment.isAdded) {
                    // The error dialog's button callback is built with RectsHolder case 12.
                    DialogHelper.showStyledDialog(
                        fragment.context,
                        2131231200,
                        "We hit a snag!",
                        "Sorry, we’re experiencing a communication error at this time. Please try again.",
                        "Try Again",
                        "Dismiss",
                        RectsHolder(12, fragment)
                    )
                }
                return kotlin.Unit
            }
            12 -> {
                val it = value as StoreData
                if (it.defaultStore) {
                    (((fragment.binding.dateView as CardBinding).detailLayout as DetailBinding2).rootView as android.widget.ImageView).setImageResource(2131231248)
                }
                // The status marker and footer text are shown only for storeNavigatorVersion 2.
                // Both are hidden when the status text is null or empty.
                if (fragment.appVersion?.appConfig?.storeNavigatorVersion == 2) {
                    val storeStatus = ((fragment.binding.dateView as CardBinding).detailLayout as DetailBinding2).iconView as View
                    storeStatus.visibility = if (it.status?.text.isNullOrEmpty()) 8 else 0

                    val footerText = ((fragment.binding.dateView as CardBinding).detailLayout as DetailBinding2).titleView
                    footerText.visibility = if (it.status?.text.isNullOrEmpty()) 8 else 0
                    footerText.text = it.status?.text
                }
                (((fragment.binding.dateView as CardBinding).detailLayout as DetailBinding2).firstView as android.widget.TextView).text = it.locationData.address
                return kotlin.Unit
            }
            13 -> {
                val it = value as HeaderBaseData
                // The header is stored in the shared AppRoutes.headerData before the toolbar is
                // bound.
                AppRoutes.headerData = it
                val rtToolbar = fragment.rtToolbar
                // A "text" header on the home page shows its own title. Otherwise the title is
                // empty while the tab row from case 2 is visible, and the feature title is used in
                // all other cases.
                val text = if (it.headerData.headerType == "text" && fragment.isHomePage) it.headerData.title else if (fragment.binding.leadingView.visibility == 0) "" else fragment.feature?.title
                val headerData = it.headerData
                val isHomePage = fragment.isHomePage
                val isRefreshing = fragment.isRefreshing
                rtToolbar.bindHeader(text, headerData, fragment.screenType, isHomePage, isRefreshing)

                val headerConfig = fragment.appVersion?.appConfig?.headerConfig
                if (!it.subHeader.isNullOrEmpty()) {
                    // Subheaders are applied only when the list is non-empty. The header config
                    // may be null.
                    fragment.rewardStats.applySubHeaders(it.subHeader, SwitchCallback(headerConfig, 8, fragment))
                }
                return kotlin.Unit
            }
            14 -> {
                // The Boolean is only cast; any emission reloads the current feature.
                value as Boolean
                fragment.loadFeature(fragment.feature, null)
                return kotlin.Unit
            }
            15 -> {
                val it = value as DiscountsFeedResponse.Animation
                fragment.playAnimation(it)
                return kotlin.Unit
            }
            16 -> {
                val it = value as Footer
                // The footer becomes visible. An empty or missing background colour falls back to
                // AppRoutes.primaryColor. Color.parseColor throws IllegalArgumentException on an
                // unparseable string.
                fragment.binding.footerLayout.visibility = 0
                if (it.background_color.isNullOrEmpty()) {
                    fragment.binding.avatarView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor))
                } else {
                    fragment.binding.avatarView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it.background_color))
                }
                if (!it.text_color.isNullOrEmpty()) {
                    (fragment.binding.avatarView as android.widget.Button).setTextColor(Color.parseColor(it.text_color))
                }
                fragment.binding.avatarView.isEnabled = !it.disabled
                // A disabled button is drawn at 0.7 alpha and cannot be clicked.
                fragment.binding.avatarView.alpha = if (it.disabled) 0.7f else 1.0f
                (fragment.binding.avatarView as android.widget.Button).text = it.text
                fragment.binding.avatarView.setOnClickListener(SwitchClickListener(it, 4, fragment))
                // The content gets bottom padding equal to the footer's current height so the
                // footer doesn't cover it. Before layout that height is 0.
                val dimension = fragment.resources.getDimension(2131166187).toInt()
                val height = fragment.binding.footerLayout.height
                fragment.binding.closeView.setPadding(0, dimension, 0, height)
                return kotlin.Unit
            }
            else -> {
                val it = value as PostModalResponse
                // The footer button is re-enabled on every modal result.
                fragment.binding.avatarView.isEnabled = true
                if (it.toastText == null) {
                    // With no toast text, a PAYMENT route that carries payment data starts a
                    // payment. Any other result is handled as a route click.
                    if (it.routeType == RouteType.PAYMENT.routeType && it.payment != null) {
                        fragment.requestPayment(it.payment)
                    } else {
                        fragment.self.onRouteClick(it)
                    }
                } else {
                    val snackbar = com.google.android.material.snackbar.Snackbar.make(
                        fragment.requireActivity().findViewById<View>(2131362980)!!,
                        it.toastText.toString(),
                        4000
                    )
                    if (it.toastButton != null) {
                        // The action is added only when a button label is present.
                        snackbar.setAction(it.toastButton, SwitchClickListener(fragment, 5, it))
                    }
                    ToastHelper.applyStyle(fragment.requireActivity().applicationContext, snackbar)
                    snackbar.show()
                }
                return kotlin.Unit
            }
        }
    }
}
