/*
 * Shows a discount coupon for redemption. onViewCreated reads the app config once, raises the
 * window brightness and fills the views. It then posts the drawing of the code, starts a countdown
 * tied to a deadline on the elapsed-realtime clock, and wires the buttons and the draggable
 * panels. onPause puts back the brightness saved at creation and cancels the timer. onResume
 * raises the brightness again and replaces the timer with one that runs only to the same deadline.
 * binding and appDataStore are lateinit, so any use before onCreateView or injection throws.
 */
package com.torlarel.app.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import app.bridge.BaseInjectFragment
import app.chat.sync.ChatActionHandler
import app.clicks.ClickHandler
import app.clicks.ClickHandler2
import app.core.AppRoutes
import app.core.ScreenState
import app.remote.NotificationRegistrar
import app.runner.EmailCallback
import app.task.TaskRunnable
import app.ui.binding.DetailBinding3
import com.bumptech.glide.Glide
import com.google.android.play.core.review.ReviewManagerFactory
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.activity.ToolbarUpdater
import com.torlarel.app.model.DiscountData
import com.torlarel.app.model.DiscountsFeedResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import location.LocationManager
import storage.AppDataStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * The redeem screen of a discount from the feed (the coupon counterpart of RedeemFragment): the
 * discount's banner, headline and description on two sliding panels, the coupon code (drawn by
 * TaskRunnable kind 20), the redemption time, a countdown ring, a done button and a button that
 * reports a coupon that was not accepted (ClickHandler2 kind 22). DiscountFragmentCallback sets
 * the fields before the fragment is shown; BaseInjectFragment variant 8 injects the services.
 */
class CouponRedeemFragment : BaseInjectFragment(8) {
    lateinit var binding: DetailBinding3
    lateinit var appDataStore: AppDataStore
    @JvmField var locationManager: LocationManager? = null
    @JvmField var notificationRegistrar: NotificationRegistrar? = null
    @JvmField var feedItem: DiscountsFeedResponse.FeedItem? = null
    @JvmField var discountData: DiscountData? = null
    @JvmField var redemptionTimestamp: Long = 0L
    @JvmField var navigationListener: ToolbarUpdater? = null
    @JvmField var redeemTracker: ChatActionHandler? = null

    /**
     * Kept so that onPause can cancel the timer and onResume can swap it. onResume only rebuilds
     * it when it holds a CountdownTickerTimer.
     */
    var countDownTimer: android.os.CountDownTimer? = null
    /**
     * Stays -1 until onViewCreated records the window's value. In WindowManager.LayoutParams, a
     * negative brightness means no override, so restoring -1 hands brightness back to the system
     * setting.
     */
    var originalBrightness: Float = -1f
    /**
     * An elapsedRealtime instant, so it is unaffected by wall-clock changes and keeps counting
     * while the device sleeps. Only onViewCreated sets it, and onResume reads it.
     */
    private var timerDeadline = 0L

    /** Minutes and seconds left, as "mm:ss". */
    fun formatCountdown(millis: Long): String {
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        // Taking the minutes modulo 60 drops whole hours. For example, 3,725,000 ms is 3725 s,
        // which gives 62 % 60 = 2 minutes and 5 seconds, shown as "02:05".
        val minutes = (totalSeconds / 60) % 60
        val seconds = totalSeconds % 60
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    companion object {
        /**
         * Static forwarder, so Java code can call the instance formatter as a static method of the
         * class.
         */
        @JvmStatic
        fun formatCountdown(fragment: CouponRedeemFragment, millis: Long): String = fragment.formatCountdown(millis)
    }

    // Counts the redemption and, on every third one, asks for an in-app review when enabled
    suspend fun maybeShowRatingPrompt() {
        // The count goes up before the flag check, so every redemption is counted even while
        // prompts are disabled.
        appDataStore.incrementRedeemCount()
        val flags = appDataStore.appVersionRepo.first()
        if (flags?.featuresData?.attributes?.enableRatingPrompts != true) return
        // The check reads the count after the increment. A count of 6 goes on to the review step,
        // while 7 returns here.
        if (appDataStore.redeemRepo.first() % 3 != 0L) return
        // The review timestamp is saved whenever this flag is true, even when redeemTracker is
        // null and no review flow is requested.
        if (appDataStore.inAppReviewRepo.first()) {
            redeemTracker?.let {
                // This cast throws if the tracker's target is not a NavigationBaseActivity.
                val activity = it.target as NavigationBaseActivity
                val manager = ReviewManagerFactory.create(activity)
                manager.requestReviewFlow().addOnCompleteListener(EmailCallback(activity, 28,
                    manager) as com.google.android.gms.tasks.OnCompleteListener<com.google.android.play.core.review.ReviewInfo>)
            }
            appDataStore.saveInAppReviewTimestamp(System.currentTimeMillis())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(com.torlarel.app.R.layout.fragment_redeem, container, false)
        binding = DetailBinding3.bind(view)
        return view
    }

    override fun onPause() {
        super.onPause()
        // The fragment may already be detached, and then there is no window to restore.
        if (activity != null) {
            // Restore the brightness the screen had before the coupon was shown
            val layoutParams = activity?.window?.attributes
            layoutParams?.screenBrightness = originalBrightness
            activity?.window?.attributes = layoutParams
        }
        // Stops the ticks while the screen is not visible. onResume starts a fresh timer instead
        // of resuming this one.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        navigationListener?.updateToolbar(ScreenState.None, "Redeem")
        // Back to full brightness while the coupon is shown again
        val layoutParams = activity?.window?.attributes
        if (layoutParams != null) {
            layoutParams.screenBrightness = 1.0f
            activity?.window?.attributes = layoutParams
        }
        // The countdown goes on from the deadline, so the time away counts too
        (countDownTimer as? CountdownTickerTimer)?.let {
            it.cancel()
            countDownTimer = CountdownTickerTimer(maxOf(timerDeadline - SystemClock.elapsedRealtime(), 0L), it.totalMillis, this, 0).start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // runBlocking holds the main thread until appVersionRepo emits its first value. A null
        // config falls back to the defaults used below.
        val loyaltyConfig = runBlocking {
            appDataStore.appVersionRepo.first()?.appConfig
        }

        // Full brightness so that the cashier's scanner can read the code
        val layoutParams = activity?.window?.attributes
        if (layoutParams != null) {
            // The brightness is captured only here, so onPause restores the value from before this
            // screen opened, not the forced 1.0.
            originalBrightness = layoutParams.screenBrightness
            layoutParams.screenBrightness = 1.0f
            activity?.window?.attributes = layoutParams
        }

        val discount = discountData
        binding.rightPanel.clipToOutline = true
        // When discountData is null, bannerURL is null too and no image is loaded.
        if (!discount?.bannerURL.isNullOrEmpty()) {
            Glide.with(requireContext()).load(discount?.bannerURL).into(binding.headerLayout as ImageView)
        }
        binding.captionText.text = discount?.headline
        binding.headerText.text = discount?.description
        binding.bodyText.text = discount?.finePrintText
        (binding.stateView as View).visibility = View.VISIBLE

        // The coupon code (text, image or generated barcode) is drawn once the views are laid out
        binding.footerView.post(TaskRunnable(this, 20, loyaltyConfig))

        // A timestamp of 0 means no redemption time is known, and the label is hidden.
        if (redemptionTimestamp == 0L) {
            binding.labelText.visibility = View.GONE
        } else {
            val date = Date(redemptionTimestamp)
            // Both patterns use the default locale. Date and time are joined by two spaces.
            binding.labelText.text = SimpleDateFormat("MM/dd/yy").format(date) + "  " +
                SimpleDateFormat("h:mm a").format(date)
            binding.labelText.visibility = View.VISIBLE
        }

        val primary = Color.parseColor(AppRoutes.primaryColor)
        binding.progressBar.progressBarColor = primary
        // An alpha of 13 out of 255 leaves the track at about 5% of the primary color.
        binding.progressBar.backgroundProgressBarColor = ColorUtils.setAlphaComponent(primary, 13)
        binding.primaryButton.backgroundTintList = ColorStateList.valueOf(primary)

        countDownTimer?.cancel()
        // The value is seconds turned into milliseconds. For example, 300 gives 300,000 ms. The
        // fallback is 900,000 ms (15 minutes) when the config or its field is missing.
        val timeOut = loyaltyConfig?.redemptionTimerSeconds?.times(1000) ?: 15 * 60 * 1000L
        // The deadline is taken just before the timer starts, so the deadline and the timer agree
        // on the end time.
        timerDeadline = SystemClock.elapsedRealtime() + timeOut
        countDownTimer = CountdownTickerTimer(timeOut, this, 0).start()

        binding.primaryButton.setOnClickListener(ClickHandler(26, this))
        binding.secondaryButton.setOnClickListener(ClickHandler2(this, 22, loyaltyConfig))
        // When the not-accepted button is hidden, the primary button reads "Done"; otherwise it
        // uses the string resource.
        binding.primaryButton.text = if (loyaltyConfig?.hideCouponNotAcceptedButton == true) "Done" else
            resources.getString(com.torlarel.app.R.string.s_lbl_110)
        binding.secondaryButton.visibility =
            if (loyaltyConfig?.hideCouponNotAcceptedButton == true) View.GONE else View.VISIBLE

        // currentStore and its locationData are read without null checks, so a store must already
        // be chosen.
        val location = AppRoutes.currentStore.locationData
        binding.pagerView.addressText.text =
            String.format("%s, %s, %s %s", location.address, location.city, location.state, location.zip)

        // Both panels slide in from below while their container fades in
        val swipeOffset = Ref.FloatRef()
        // The keyframes go 2000, then -50, then 25, then 0, so each panel overshoots upward, dips,
        // and settles at its place. swipeOffset is shared by the left animator's listener and both
        // touch listeners.
        val rightSlideIn = ObjectAnimator.ofFloat(binding.rightPanel, "translationY", 2000f, -50f, 25f, 0f).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
        }
        val leftSlideIn = ObjectAnimator.ofFloat(binding.leftPanel, "translationY", 2000f, -50f, 25f, 0f).apply {
            duration = 1000
            addListener(BindingAnimatorListener(this@CouponRedeemFragment, swipeOffset, 0))
            // Starting 200 ms after the right panel staggers the two entries.
            startDelay = 200
            interpolator = DecelerateInterpolator()
        }
        AnimatorSet().apply {
            playTogether(rightSlideIn,
                ObjectAnimator.ofFloat(binding.leftPanel.parent, "alpha", 0f, 1f).apply { duration = 300 },
                leftSlideIn)
        }.start()
        val fadeInAnim = AnimationUtils.loadAnimation(context, com.torlarel.app.R.anim.fadein)
        fadeInAnim.duration = 300
        binding.contentLayout.startAnimation(fadeInAnim)

        // Both panels can be dragged; they share the drag delta
        val rightSpring = SpringAnimation(binding.rightPanel, DynamicAnimation.TRANSLATION_Y)
        val leftSpring = SpringAnimation(binding.leftPanel, DynamicAnimation.TRANSLATION_Y)
        // The same dY holder goes to both touch listeners. The right listener gets the springs as
        // right then left, and the left listener gets its own spring first.
        val dY = Ref.FloatRef()
        binding.rightPanel.setOnTouchListener(DragTouchListener(dY, this, rightSpring, leftSpring, swipeOffset, 0))
        val nY = Ref.FloatRef()
        // nY starts at -1 and is passed only to the left panel's listener.
        nY.element = -1f
        // The last argument (1 here, 0 for the right panel) selects the listener's variant.
        binding.leftPanel.setOnTouchListener(DragTouchListener(dY, nY, this, leftSpring, swipeOffset, 1))
    }
}
