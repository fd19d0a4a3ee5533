/*
 * Shows the redemption screen for one Redeem item. onViewCreated reads the app config once, saves
 * the window brightness and then sets it to full. It binds the image, text lines, redemption date
 * and store address, starts a countdown whose length comes from the config, and slides in two
 * panels that can then be dragged with springs. onPause restores the saved brightness and cancels
 * the timer, marking it paused if the deadline is still ahead; onResume raises brightness again
 * and restarts the timer for the time left. maybeShowRatingPrompt counts redemptions and may start
 * the in-app review flow.
 */
package com.torlarel.app.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import app.bridge.BaseInjectFragment
import app.chat.sync.ChatActionHandler
import app.clicks.ClickHandler
import app.clicks.ClickHandler2
import com.bumptech.glide.Glide
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.activity.ToolbarUpdater
import com.torlarel.app.model.Redeem
import app.core.AppRoutes
import app.core.ScreenState
import app.ui.binding.DetailBinding3
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.core.graphics.ColorUtils
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import location.LocationManager
import app.remote.NotificationRegistrar
import app.runner.EmailCallback
import storage.AppDataStore
import app.task.TaskRunnable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class RedeemFragment : BaseInjectFragment(9) {
    lateinit var binding: DetailBinding3
    /**
     * Both lateinit fields must be assigned before onViewCreated runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var redeemData: Redeem
    lateinit  var appDataStore: AppDataStore
    @JvmField var locationManager: LocationManager? = null
    /**
     * Zero means no saved redemption, so the label is hidden; any other value is read as epoch
     * milliseconds and shown as a date and time.
     */
    @JvmField var redemptionTimestamp: Long = 0L

    var countDownTimer: android.os.CountDownTimer? = null
    /**
     * Wall-clock deadline in epoch milliseconds, so pause and resume can work out the time left
     * without asking the timer.
     */
    private var timerDeadline: Long = 0L
    private var timerPaused = false
    @JvmField var navigationListener: com.torlarel.app.activity.ToolbarUpdater? = null
    /**
     * Holds -1 until onViewCreated captures the window value; -1 is the window default that defers
     * to the system brightness.
     */
    var originalBrightness: Float = -1f
    @JvmField var notificationRegistrar: NotificationRegistrar? = null


    /**
     * Hours are dropped because minutes are taken modulo 60: 125000 ms gives "02:05", and so does
     * 3725000 ms (1 h 2 min 5 s). Locale.US keeps the digits ASCII.
     */
    fun formatCountdown(millis: Long): String {
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        val minutes = (totalSeconds / 60) % 60
        val seconds = totalSeconds % 60
       return String.format(Locale.US, "%02d:%02d", minutes, seconds)

    }

    @JvmField var toolbarHolder: ChatActionHandler?=null

    companion object {
        /**
         * Static form that only delegates to the instance method of the given fragment.
         */
        @JvmStatic
        fun formatCountdown(fragment: RedeemFragment, millis: Long): String = fragment.formatCountdown(millis)
    }

    // Counts the redemption and, on every third one, asks for an in-app review when enabled
    suspend fun maybeShowRatingPrompt() {
        // The count goes up before the feature flag is checked, so redemptions are counted even
        // when prompts are disabled.
        appDataStore.incrementRedeemCount()

        val flags = appDataStore.appVersionRepo.first()
        val enable = flags?.featuresData?.attributes?.enableRatingPrompts

        if (enable != true) return

        val count = appDataStore.redeemRepo.first()
        // Only counts divisible by three go on; for example 6 continues and 7 returns.
        if (count % 3 != 0L) return

        val shouldPrompt = appDataStore.inAppReviewRepo.first()
        if (shouldPrompt) {
            toolbarHolder?.let {
                // The review manager is built from the handler's target, cast to
                // NavigationBaseActivity.
                val manager = ReviewManagerFactory.create(it.target as NavigationBaseActivity)
                manager.requestReviewFlow()
                    .addOnCompleteListener(EmailCallback(it.target as NavigationBaseActivity, 28,
                        manager) as com.google.android.gms.tasks.OnCompleteListener<com.google.android.play.core.review.ReviewInfo>)
            }
            // The timestamp is saved whenever shouldPrompt is true, even when toolbarHolder is
            // null and no review flow was requested.
            appDataStore.saveInAppReviewTimestamp(System.currentTimeMillis())
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(com.torlarel.app.R.layout.fragment_redeem, container, false)

        binding = DetailBinding3.bind(view)


        return view
    }

    override fun onPause() {
        super.onPause()
        if (activity!=null) {
            // Restore original brightness when leaving the screen
            val layoutParams = activity?.window?.attributes
            layoutParams?.screenBrightness = originalBrightness
            activity?.window?.attributes =
                layoutParams
        }
        countDownTimer?.cancel()
        // Paused only if a timer exists and its deadline has not passed, so a countdown that has
        // already finished is not restarted on resume.
        timerPaused = countDownTimer != null && System.currentTimeMillis() < timerDeadline
    }

    override fun onResume() {
        super.onResume()
        navigationListener?.updateToolbar(ScreenState.None, "Redeem")
        // Back to full brightness while the code is shown again
        val layoutParams = activity?.window?.attributes
        if (layoutParams != null) {
            layoutParams.screenBrightness = 1.0f
            activity?.window?.attributes = layoutParams
        }
        if (timerPaused) {
            timerPaused = false
            // The total comes from the cancelled timer, so the new timer keeps its progress
            // relative to the full original duration.
            val total = (countDownTimer as CountdownTickerTimer).totalMillis
            // The time left is clamped at zero; a deadline 90 s ahead gives a 90000 ms timer.
            countDownTimer = CountdownTickerTimer(maxOf(timerDeadline - System.currentTimeMillis(), 0L), total, this, 1).start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The config is read synchronously, so every later step in this method can use it
        // directly.
        val loyaltyConfig = runBlocking {
            appDataStore.appVersionRepo.first()?.appConfig
        }

        val layoutParams = activity?.window?.attributes
        // The current value is captured before it is overwritten, so onPause can restore it.
        originalBrightness = layoutParams!!.screenBrightness
        layoutParams.screenBrightness = 1.0f // Max brightness
        activity?.window?.attributes =
            layoutParams

        binding.rightPanel.clipToOutline = true
        if (!redeemData.image.isNullOrEmpty()){
            Glide.with(requireContext()).load(redeemData.image).into(binding.headerLayout as ImageView)
        }

        binding.captionText.text = redeemData.subject
        // With one line, its copy and icon fill the header and logo, and the state view is hidden.
        // With two lines, only the second line is bound, to the body text and photo.
        if (redeemData.lines?.size==1){
            binding.headerText.text = redeemData.lines?.get(0)?.copy
            Glide.with(requireContext()).load(redeemData.lines?.get(0)?.icon).into(binding.logoView)
            (binding.stateView as View).visibility = View.GONE
        }
        if (redeemData.lines?.size==2){
            binding.bodyText.text = redeemData.lines?.get(1)?.copy
            Glide.with(requireContext()).load(redeemData.lines?.get(1)?.icon).into(binding.photoView)
        }

        // The runnable is posted to the footer view's queue, so it runs after this method returns.
        binding.footerView.post(TaskRunnable(this, 21, loyaltyConfig))

        if (redemptionTimestamp == 0L) {
            // No saved timestamp, hide the label view
            binding.labelText.visibility = View.GONE
        } else {
            // Format the saved timestamp for display
            val date = Date(redemptionTimestamp)
            // These formats use the default locale, giving for example "03/07/24  4:05 PM".
            val dateFormat = SimpleDateFormat("MM/dd/yy")
            val timeFormat = SimpleDateFormat("h:mm a")
            val formattedDate = dateFormat.format(date)
            val formattedTime = timeFormat.format(date)
            binding.labelText.text = "$formattedDate  $formattedTime"
            binding.labelText.visibility = View.VISIBLE

        }


        val pb: CircularProgressBar = binding.progressBar
        val activeColor = Color.parseColor(AppRoutes.primaryColor)
        pb.progressBarColor = activeColor

        // Alpha 13 out of 255 is about 5% opacity, giving a faint track behind the progress
        // colour.
        val inactiveColor = ColorUtils.setAlphaComponent(Color.parseColor(
            AppRoutes.primaryColor
        ), 13)

        pb.backgroundProgressBarColor = inactiveColor

        val colorStateList = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor))
        binding.primaryButton.backgroundTintList = colorStateList


        countDownTimer?.cancel()
        // Seconds from the config are scaled to milliseconds; 300 gives 300000. Without a config
        // value the timer defaults to 15 minutes, which is 900000 ms.
        val timeOut = loyaltyConfig?.redemptionTimerSeconds?.times(1000) ?: 15 * 60 * 1000L

        // The deadline is set before the timer starts so that onPause compares against the same
        // start time.
        timerDeadline = System.currentTimeMillis() + timeOut
        countDownTimer = CountdownTickerTimer(timeOut, this, 1).start()
        timerPaused = false

        binding.primaryButton.setOnClickListener(ClickHandler(27, this))

        // The config check near the end of this method runs later, so it decides the final
        // visibility of this button.
        binding.secondaryButton.visibility =
            if (redeemData.showCouponNotAcceptedButton == true) View.VISIBLE else View.GONE

        binding.secondaryButton.setOnClickListener(ClickHandler2(this, 24, loyaltyConfig))
        val store = AppRoutes.currentStore


        val location = store.locationData
        // Address parts are joined as "address, city, state zip".
        val address = String.format("%s, %s, %s %s", location.address, location.city, location.state, location.zip)
        binding.pagerView.addressText.text = address


         // === Right Panel: Slide in from below ===
        val rightSlideIn = ObjectAnimator.ofFloat(binding.rightPanel, "translationY", 2000f,-50f,25f, 0f).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()

        }

// === Left Panel: Slide in from below after a short delay ===
        val swipeOffset = Ref.FloatRef()
        // swipeOffset is shared by this animator's listener and both drag listeners.
        val leftSlideIn = ObjectAnimator.ofFloat(binding.leftPanel, "translationY", 2000f,-50f,25f, 0f).apply {
            duration = 1000
            addListener(BindingAnimatorListener(this@RedeemFragment, swipeOffset, 1))
            // The 200 ms delay makes the left panel trail the right one.
            startDelay = 200
            interpolator = DecelerateInterpolator()
        }

// === Play both slides together with the fade of their container ===
        val animatorSet = AnimatorSet().apply {



            // The container fades in over 300 ms while both panels slide.
            playTogether(rightSlideIn,
                ObjectAnimator.ofFloat(binding.leftPanel.parent, "alpha", 0f, 1f).apply { this.duration = 300 },
                leftSlideIn)
        }
        animatorSet.start()

        // Fade in
        val fadeInAnim = AnimationUtils.loadAnimation(context, com.torlarel.app.R.anim.fadein)
        fadeInAnim.setDuration(300)
        binding.contentLayout.startAnimation(fadeInAnim)



        // Drag handling on both panels
        val xProp = SpringAnimation(binding.rightPanel, DynamicAnimation.TRANSLATION_Y)
        val vProp = SpringAnimation(binding.leftPanel, DynamicAnimation.TRANSLATION_Y)
        val dY = Ref.FloatRef()

        binding.rightPanel.setOnTouchListener(DragTouchListener(dY, this, xProp, vProp, swipeOffset, 2))

        val nY = Ref.FloatRef()
        nY.element = -1f
        binding.leftPanel.setOnTouchListener(DragTouchListener(dY, nY, this, vProp, swipeOffset, 3))
        val coupon = loyaltyConfig

        // The button reads "Done" when the config hides the not-accepted button, and the string
        // resource otherwise.
        binding.primaryButton.text = if (coupon?.hideCouponNotAcceptedButton == true) "Done" else resources.getString(
            com.torlarel.app.R.string.s_lbl_110
        )
        binding.secondaryButton.visibility = if (coupon?.hideCouponNotAcceptedButton == true) View.GONE else View.VISIBLE
    }

}
