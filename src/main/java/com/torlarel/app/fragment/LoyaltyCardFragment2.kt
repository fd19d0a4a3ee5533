/*
 * Shows a loyalty card screen from userCard and config, which onCreate loads while blocking,
 * before any view exists. onCreateView then styles the views from those fields, wires the link
 * buttons and starts the entry animations. onViewCreated sets what is visible for compact or full
 * mode and posts the drawing of the code. Each link button pushes an OfferTransitorFragment
 * through the Priority extension, which picks the host's primary or secondary area. Logout runs in
 * the lifecycle scope and, on a success answer, hands over to the host; detaching resets the
 * toolbar.
 */
package com.torlarel.app.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.bridge.BaseInjectFragment
import app.core.AppRoutes as Cfg
import app.core.Priority
import app.core.ScreenState
import app.remote.NotificationRegistrar
import app.ui.binding.FragmentLoyaltyCard2Binding
import app.util.AnalyticsEvents
import colors.ColorResolver
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.bumptech.glide.Glide
import com.torlarel.app.R
import com.torlarel.app.activity.LoyaltyNavigator
import com.torlarel.app.activity.ToolbarUpdater
import com.torlarel.app.model.LoyaltyConfig
import com.torlarel.app.model.LoyaltyUserCard
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import storage.AppDataStore
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.core.DialogHelper
import app.core.SessionStore
import app.core.TransitionType
import app.remote.ApiSuccessResponse
import com.torlarel.app.model.BarcodeData
import com.torlarel.app.model.BaseResponse
import kotlinx.coroutines.launch
import tasks.DispatchRunnable

/**
 * isCompact selects a reduced layout: a lower top guideline, no animation, title, phone, offers or
 * bottom container, a barcode-colored background, and a tap anywhere that opens the full screen.
 */
class LoyaltyCardFragment2(
  private val host: LoyaltyNavigator,
  private val navigator: Priority,
  private val resultListener: ToolbarUpdater?,
  private val isCompact: Boolean
) : BaseInjectFragment(5) {
  /**
   * Assigned in onCreateView, so any read before that throws UninitializedPropertyAccessException.
   */
  lateinit var binding: FragmentLoyaltyCard2Binding
  /**
   * Every read goes through safe calls, so when this is null the optional parts of the screen
   * simply stay hidden or empty.
   */
  var userCard: LoyaltyUserCard? = null
  var config: LoyaltyConfig? = null

  /**
   * Both lateinit fields must be assigned from outside this class before use;
   * notificationRegistrar is read when logout runs.
   */
  lateinit var appDataStore: AppDataStore
  lateinit var notificationRegistrar: NotificationRegistrar

  /** Draws the card's code into the barcode view (DispatchRunnable kind 24). */
  private fun LoyaltyNavigator.showCode(code: BarcodeData) {
    DispatchRunnable(24, this@LoyaltyCardFragment2).run()
  }

  /**
   * Logs the card out on the server; a success answer (code 204) clears the logged-in flag and
   * hands over to the host's dialog for this screen.
   */
  private fun LoyaltyNavigator.logout() {
    // The dialog is created before launch, so it is already showing while the request runs.
    val loadingDialog = DialogHelper.createProgressDialog(requireContext())
    lifecycleScope.launch {
      val response = try {
        notificationRegistrar.rtService.logoutLoyalty()
      } finally {
        loadingDialog.cancel()
      }
      // Both checks must pass: a success wrapper whose body is not a BaseResponse, or whose code
      // is not 204, leaves the flag and the screen unchanged.
      if (response is ApiSuccessResponse<*> && (response.body as? BaseResponse)?.responseCode == 204) {
        SessionStore.setLoyaltyLogged(false)
        showDialog(navigator)
      }
    }
  }

  /** Shows [fragment] in the host activity's primary or secondary area, as this priority says. */
  private fun Priority.push(fragment: Fragment) {
    // The tag is the class's simple name, so two pushes of the same fragment class share one tag.
    val tag = fragment.javaClass.simpleName
    if (this == Priority.PRIMARY) host.activity.showPrimaryFragment(fragment, tag, TransitionType.SlideIn)
    else host.activity.showSecondaryFragment(fragment, tag, TransitionType.SlideIn)
  }

  /**
   * Without a code nothing is drawn; onViewCreated posts this only when the code exists.
   */
  private fun launchCode() {
    userCard?.code?.let { host.showCode(it) }
  }

  override fun onDetach() {
    super.onDetach()
    // Resets the toolbar to ScreenState.None with an empty title when the screen leaves its host.
    resultListener?.updateToolbar(ScreenState.None, "")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // runBlocking holds the main thread until loadCardData returns, so userCard and config are
    // filled before onCreateView reads them.
    runBlocking { loadCardData() }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    binding = FragmentLoyaltyCard2Binding.bind(inflater.inflate(R.layout.fragment_loyalty_card_2, container, false))

    AnalyticsEvents.logEvent("View Card", null)

    // INVISIBLE keeps the text's space in the layout; onViewCreated sets this visibility again,
    // using GONE in compact mode.
    binding.supportPhoneText.visibility =
      if(config?.supportPhone.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

    // Guideline fraction of the parent height: 0.3 in compact mode and 0.12 otherwise.
    val topSpacerRatio = if (isCompact) 0.3f else 0.12f
    binding.topGuideline.setGuidelinePercent(topSpacerRatio)

    binding.supportPhoneText.setOnClickListener {
      // A missing phone number is passed on as an empty string.
      LoyaltyProfileFragment.call(config?.supportPhone ?: "",host, navigator)
    }
    binding.supportPhoneText.setTextColor(Color.parseColor(Cfg.primaryColor))

    binding.logoutText.text = config?.logoutButton
    // Kept hidden until onViewCreated shows it, so it does not flash during the entry animation.
    binding.barcodeImage.visibility = View.INVISIBLE

    (binding.offersButton.background as GradientDrawable)
      .setColor(Color.parseColor(Cfg.primaryColor))

    binding.cardTitle.setTextColor(Color.parseColor(Cfg.primaryColor))

    binding.manageCardButton.text =
      userCard?.config?.manageCardButton
    // A null or empty label removes the button with GONE, so it takes no space.
    if (userCard?.config?.manageCardButton.isNullOrEmpty())
      binding.manageCardButton.visibility = View.GONE


    (binding.termsButton.background as GradientDrawable)
      .setColor(Color.parseColor(Cfg.primaryColor))


    binding.logoutText.setOnClickListener{
      host.logout()
    }

    // With no link configured, a tap does nothing.
    binding.manageCardButton.setOnClickListener {
      userCard?.config?.manageCardButtonLink?.let { link ->
        navigator.push(OfferTransitorFragment.present(TransitorBody(link)))
      }
    }

    binding.offersButton.setOnClickListener {
      config?.offersButtonLink?.let { link ->
        navigator.push(OfferTransitorFragment.present(TransitorBody(link)))
      }
    }

    // Applies a fixed-color filter to every shape under the "Royal Blue Solid 1" layer of the
    // animation; "**" matches all of its descendants.
    SimpleColorFilter(Color.parseColor("#6D6F71"))
      .let {
        binding.lottieView.addValueCallback(
          KeyPath("Royal Blue Solid 1", "**"),
          LottieProperty.COLOR_FILTER,
          LottieValueCallback<ColorFilter>(it))
      }

    // Offers are shown only when present; onViewCreated then hides them again in compact mode.
    userCard?.offers?.let { offers ->
      binding.offersLayout.visibility = View.VISIBLE
      binding.offersHeader.text = offers.header
      binding.offersHeader.setTextColor(Color.parseColor(Cfg.primaryColor))
      binding.offersFinePrint.text = offers.finePrintText
      binding.offersLayout.setOnClickListener {
        offers.actionLink?.let { link ->
          navigator.push(OfferTransitorFragment.present(TransitorBody(link)))
        }
      }
    }

    // Header image height is a ratio of the screen width minus the padding
    var ratio = config?.cardViewHeaderImgHeightRatio
    // Falls back to 0.28 when the ratio is missing or NaN. For a 1080 px wide screen with 48 px
    // padding, the height is 1032 × 0.28 = 288.96, rounded to 289 px.
    if(ratio == null || ratio.isNaN())
      ratio = 0.28f
    val wPadding = resources.getDimension(R.dimen.card_view_padding_1)
    val scrWidth = resources.displayMetrics.widthPixels - wPadding
    val width = ViewGroup.LayoutParams.MATCH_PARENT
    val height = (scrWidth * ratio).roundToInt()
    // Replaces the view's layout params with new ones of the computed width and height.
    binding.headerImage.layoutParams = ConstraintLayout.LayoutParams(width, height)
    Glide.with(requireContext()).load(
      config?.cardViewHeaderImg).into(binding.headerImage)

    binding.termsButton.setOnClickListener { _ ->
      config?.tncLink?.let { url ->
        navigator.push(OfferTransitorFragment.present(TransitorBody(url)))
      }
    }

    // Keyframes 200 → -50 → 25 → 0 slide the card up from 200 px below, overshoot, then settle,
    // over 800 ms with deceleration.
    var objectAnimator = ObjectAnimator.ofFloat(
      binding.barcodeCard, "translationY", 200f, -50f, 25f, 0f
    )
    objectAnimator.duration = 800
    objectAnimator.interpolator = DecelerateInterpolator()

    var animatorSet = AnimatorSet()

    var fadeIn = ObjectAnimator.ofFloat(binding.barcodeCard, "alpha", 0f, 1f)
    fadeIn.duration = 300
    // with() runs the 300 ms fade-in at the same time as the slide.
    animatorSet.play(objectAnimator).with(fadeIn)

    animatorSet.start()

    val li = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_top)
    // Sets the duration here to 300 ms, in place of the one loaded with the animation resource.
    li.duration = 300
    binding.bottomContainer.startAnimation(li)



    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.barcodeImage.visibility = View.VISIBLE
    // post defers drawing until the view has been laid out; with no code, the empty card is shown
    // instead.
    if (userCard?.code?.exists == true)
      binding.barcodeImage.post(this::launchCode)
    else {
      binding.barcodeCard.visibility = View.INVISIBLE
      binding.emptyCodeCard.visibility = View.VISIBLE
    }
    binding.lottieView.visibility = if (!isCompact) View.VISIBLE else View.GONE
    binding.cardTitle.visibility = if (!isCompact) View.VISIBLE else View.GONE
    binding.supportPhoneText.visibility = if (isCompact) View.GONE
      else if (config?.supportPhone.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    binding.offersLayout.visibility = if (!isCompact && userCard?.offers != null) View.VISIBLE else View.GONE
    binding.bottomContainer.visibility = if (!isCompact) View.VISIBLE else View.GONE

    // The compact mode uses the barcode card color as its background, and the full mode uses
    // white.
    binding.root.setBackgroundColor(ColorResolver.getColor(
      if (isCompact) R.color.barcodeCardBg else R.color.colorWhite, requireContext()))

    if (isCompact) {
      binding.root.setOnClickListener {
        // Opens a new full-size copy of this screen with the same host, navigator and listener.
        navigator.push(LoyaltyCardFragment2(host, navigator, resultListener, false))
      }
    }
  }
}
