/*
 * Applies a discounts feed response to a DiscountFeedFragment, or opens the reward feature,
 * depending on which kind of callback instance is invoked. With kind 0, invoke sets the fragment's
 * flags from the response layout and rebuilds the app bar's children for the current screen
 * priority, home and loyalty state. It then styles and positions the floating button and loads the
 * background. Any other kind takes a Boolean and opens the reward feature. That branch reads the
 * same backState Ref that the kind-0 branch writes, so its priority reflects whichever layout was
 * applied last.
 */
package app.discounts.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.AppRoutes
import app.core.Priority
import app.core.RouteType
import app.core.SessionStore
import app.core.ShapeType
import app.core.ShapeTypeCompanion
import kotlin.jvm.internal.Ref
import app.functions.UnaryFunction
import app.ui.binding.CardBinding
import app.ui.binding.DetailBinding2
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.torlarel.app.activity.FeatureIconCallback
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.fragment.SwitchClickListener
import com.torlarel.app.model.DiscountsFeedResponse
import com.torlarel.app.model.Feature

/**
 * One instance handles one branch, chosen by kind, and both branches report through the fragment
 * and backState, never through the return value.
 */
class DiscountsScreenUpdater(
    val fragment: DiscountFeedFragment,
    val backState: Ref.BooleanRef,
    val kind: Int,
) : UnaryFunction {

    /**
     * The argument's type depends on kind: a nullable DiscountsFeedResponse for 0, and a non-null
     * Boolean otherwise, since the casts throw on anything else.
     */
    override fun invoke(t: Any?): Any? {
        when (kind) {
            0 -> {
            val feedResponse = t as DiscountsFeedResponse?
            // Address bar flag and toolbar visibility
            val displaySettings = feedResponse?.layout
            // This stays false when either the response or its layout is null.
            fragment.isPaused = feedResponse != null && displaySettings != null && displaySettings.address_bar
            fragment.collapsibleToolbar.visibility = View.VISIBLE
            // The non-null assertion throws NullPointerException for a null response, so every
            // step below may use feedResponse as non-null.
            fragment.isUpdateBlocked = feedResponse!!.layout.disablePullRefresh

            // Because && binds tighter than ||, this is true when removeBackButton is set, or when
            // the stored force_loyalty_login preference is true on the home page.
            backState.element =
                feedResponse.layout.removeBackButton ||
                        SessionStore.prefs.getBoolean("force_loyalty_login", false) && fragment.isHomePage
            // Unlike backState, this ignores the preference and follows only the layout's
            // removeBackButton flag.
            fragment.isRefreshing = feedResponse.layout?.removeBackButton == true

            // Activate/deactivate back button callback
            if (fragment.isFragmentActive()) {
                // The callback is updated only while the fragment is active, so the back handling
                // is enabled exactly when the back button is removed.
                fragment.backPressedCallback.isEnabled = fragment.isRefreshing
            }

            // Header Text Binding
            feedResponse.layout?.headerText?.takeIf { it.isNotEmpty() }?.let { headerText ->
                if (fragment.binding.leadingView.visibility != View.VISIBLE) {
                    // A non-empty header replaces the feature title only when the leading view is
                    // hidden.
                    fragment.feature?.title = headerText
                }
            }

            // Loyalty Setup
            fragment.isLoyalty = feedResponse.layout?.loyalty == true

            val screenMode = fragment.screenType
            when {
                // On the primary home loyalty screen, the app bar is resized and hosts the
                // collapsible toolbar holding the toolbar, reward stats and detail body.
                screenMode == Priority.PRIMARY && fragment.isHomePage && fragment.isLoyalty -> {
                    ((fragment.binding.valueView as AppBarLayout).layoutParams as CoordinatorLayout.LayoutParams).apply {
                        // This reads a dimension resource in pixels, truncated to an Int.
                        height = fragment.resources.getDimension(2131165379).toInt()
                        (fragment.binding.valueView as AppBarLayout).layoutParams = this
                    }
                    // Skipping this when the collapsible toolbar is already attached keeps
                    // repeated responses from adding it twice.
                    if ((fragment.binding.valueView as AppBarLayout).indexOfChild(fragment.collapsibleToolbar) == -1) {
                        // Each view is detached from its current parent before being re-added,
                        // because addView throws for a view that still has a parent.
                        if (fragment.collapsibleToolbar.childCount == 0) {
                            (fragment.rtToolbar.parent as? ViewGroup)?.removeView(fragment.rtToolbar)
                            (fragment.rewardStats.parent as? ViewGroup)?.removeView(fragment.rewardStats)
                            ((((fragment.binding.dateView as CardBinding).detailLayout as DetailBinding2).bodyView as View).parent as? ViewGroup)
                                ?.removeView((((fragment.binding.dateView as CardBinding).detailLayout as DetailBinding2).bodyView as View))
                            fragment.collapsibleToolbar.addView(fragment.rtToolbar)
                            fragment.collapsibleToolbar.addView(fragment.rewardStats)
                            fragment.collapsibleToolbar.addView((((fragment.binding.dateView as CardBinding).detailLayout as DetailBinding2).bodyView as View))
                        }
                        (fragment.binding.valueView as AppBarLayout).addView(fragment.collapsibleToolbar)
                    }
                }
                else -> {
                    // Every other case empties both containers first, so the single matching
                    // branch below adds its view onto a clean app bar.
                    fragment.collapsibleToolbar.removeAllViews()
                    (fragment.binding.valueView as AppBarLayout).removeAllViews()

                    when {
                        screenMode == Priority.PRIMARY && fragment.isHomePage && !fragment.isLoyalty ->
                            (fragment.binding.valueView as AppBarLayout).addView(fragment.rtToolbar)

                        screenMode == Priority.PRIMARY && !fragment.isHomePage && fragment.isLoyalty -> {
                            // Only the top and bottom padding come from dimension resources, and
                            // the sides are set to zero.
                            fragment.rewardStats.setPadding(
                                0,
                                fragment.resources.getDimension(2131166184).toInt(),
                                0,
                                fragment.resources.getDimension(2131166178).toInt()
                            )
                            (fragment.binding.valueView as AppBarLayout).addView(fragment.rewardStats)
                        }

                        screenMode == Priority.PRIMARY && !fragment.isHomePage && !fragment.isLoyalty ->
                            (fragment.binding.valueView as AppBarLayout).addView(fragment.rtToolbar)

                        // The reward stats are wrapped in the subtitle frame, and both are
                        // detached first so that adding them cannot fail.
                        screenMode == Priority.SECONDARY && fragment.isLoyalty -> {
                            ((fragment.binding.subtitleView as android.widget.FrameLayout).parent as? ViewGroup)?.removeView((fragment.binding.subtitleView as android.widget.FrameLayout))
                            (fragment.rewardStats.parent as? ViewGroup)?.removeView(fragment.rewardStats)
                            (fragment.binding.subtitleView as android.widget.FrameLayout).visibility = View.VISIBLE
                            (fragment.binding.subtitleView as android.widget.FrameLayout).addView(fragment.rewardStats)
                            (fragment.binding.valueView as AppBarLayout).addView((fragment.binding.subtitleView as android.widget.FrameLayout))
                        }

                        screenMode == Priority.SECONDARY && !fragment.isLoyalty ->
                            (fragment.binding.valueView as AppBarLayout).addView(fragment.rtToolbar)
                    }

                    (fragment.binding.valueView as AppBarLayout).getChildAt(0)?.let { child ->
                        val params = child.layoutParams as AppBarLayout.LayoutParams
                        // Clearing the scroll flags keeps the first app bar child fixed instead of
                        // scrolling with the content.
                        params.scrollFlags = 0
                        child.layoutParams = params
                    }
                    ((fragment.binding.valueView as AppBarLayout).layoutParams as CoordinatorLayout.LayoutParams).apply {
                        // Wrap content undoes any fixed height set by the loyalty home branch on
                        // an earlier response.
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        (fragment.binding.valueView as AppBarLayout).layoutParams = this
                    }
                }
            }

            // Floating button UI
            val settings = feedResponse.settings
            val button = settings.floatingButton
            // A null button or null text counts as empty, giving INVISIBLE, which hides the button
            // but still reserves its layout space.
            val hasText = !button?.text.isNullOrEmpty()
            (fragment.binding.contentLayout as ExtendedFloatingActionButton).visibility = if (hasText) View.VISIBLE else View.INVISIBLE
            // Color.parseColor throws IllegalArgumentException for an unparseable string, whether
            // it comes from the response or from AppRoutes.
            val bgColor = button?.backgroundColor ?: AppRoutes.primaryColor
            (fragment.binding.contentLayout as ExtendedFloatingActionButton).backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(bgColor))

            // Text and icon tint share one colour and change only when a non-empty colour is
            // supplied.
            button?.textColor?.takeIf { it.isNotEmpty() }?.let { color ->
                val parsedColor = Color.parseColor(color)
                (fragment.binding.contentLayout as ExtendedFloatingActionButton).setTextColor(parsedColor)
                (fragment.binding.contentLayout as ExtendedFloatingActionButton).iconTint = ColorStateList.valueOf(Color.parseColor(color))
            }

            // An empty or missing text is replaced by a single space rather than left blank.
            button?.text?.takeIf { it.isNotEmpty() }?.let {
                (fragment.binding.contentLayout as ExtendedFloatingActionButton).text = it
            } ?: run {
                (fragment.binding.contentLayout as ExtendedFloatingActionButton).text = " "
            }

            // The icon loads asynchronously, and the result goes to a FeatureIconCallback built
            // with the same button.
            Glide.with(fragment)
                .load(button?.icon)
                .into(FeatureIconCallback(fragment, 2, button) as com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>)

            (fragment.binding.contentLayout as ExtendedFloatingActionButton).setOnClickListener(
                SwitchClickListener(fragment, 3, button)
            )

            // A missing bottom bar config becomes the empty string before being passed to
            // ShapeTypeCompanion.fromType.
            val bottomBarType = fragment.appVersion?.featuresData?.bottomBarConfig?.bottomBar ?: ""
            ((fragment.binding.contentLayout as ExtendedFloatingActionButton).layoutParams as ViewGroup.MarginLayoutParams).let {
                it.bottomMargin = when {
                    // A rounded floating bar on a primary screen adds 10 pixels to the dimension,
                    // so a 56px dimension gives a 66px margin.
                    ShapeTypeCompanion.fromType(bottomBarType) == ShapeType.ROUNDED_FLOATING &&
                            screenMode == Priority.PRIMARY -> {
                        (fragment.resources.getDimension(2131165272) + 10).toInt()
                    }

                    ShapeTypeCompanion.fromType(bottomBarType) == ShapeType.DEFAULT &&
                            screenMode == Priority.PRIMARY -> {
                        fragment.resources.getDimension(2131166178).toInt()
                    }

                    else -> {
                        // This margin applies to every secondary screen, whatever the bar shape.
                        fragment.resources.getDimension(2131166181).toInt()
                    }
                }
            }

            // Background color
            feedResponse.settings?.background?.color?.takeIf { it.isNotEmpty() }?.let {
                (fragment.binding.captionView as SwipeRefreshLayout).setBackgroundColor(Color.parseColor(it))
            }

            // The width is the ratio times the screen width, so a 0.5 ratio on a 1080px screen
            // gives 540, and the image is overridden to 540 by 540.
            val imageWidth = when {
                feedResponse.settings != null &&
                        feedResponse.settings.background?.widthRatio != null ->
                    (feedResponse.settings.background.widthRatio!! * fragment.resources.displayMetrics.widthPixels).toInt()

                else -> -1
            }
            (fragment.binding.captionView as SwipeRefreshLayout).isEnabled = !fragment.isUpdateBlocked

            // The load still runs when no image is set, and its result goes to a
            // BackgroundImageTarget.
            Glide.with(fragment)
                .asDrawable()
                .load(feedResponse.settings?.background?.image)
                .apply(com.bumptech.glide.request.RequestOptions().override(imageWidth, imageWidth))
                .into(BackgroundImageTarget(fragment, 1))
            }
            else -> {
            // The Boolean decides whether to navigate, and false does nothing.
            val shouldNavigate = t as Boolean
            if (shouldNavigate) {
                val screenMode = fragment.screenType
                if (screenMode == Priority.SECONDARY) {
                    // A secondary screen is popped first, so the reward feature replaces it
                    // instead of stacking on top.
                    fragment.parentFragmentManager.popBackStack()
                }
                (fragment.activity as NavigationBaseActivity?)?.openFeature(
                    Feature("", "reward", RouteType.VIEW.routeType, -1, AppRoutes.footerText, null, null),
                    when {
                        // The reward opens with the current priority unless backState was set by a
                        // kind-0 response, in which case it is forced to SECONDARY.
                        !backState.element -> screenMode
                        else -> Priority.SECONDARY
                    }
                )
            }
            }
        }
        // The result is always Unit, and callers learn of effects only through the fragment.
        return Unit
    }
}
