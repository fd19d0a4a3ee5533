/*
 * Builds the loyalty card screen from a cached config and user card, which are read synchronously
 * in onCreate before any view exists. onCreateView sets texts, colours, visibility and click
 * handlers. Button taps go through the LoyaltyCardCallback via openSection, and logout runs its
 * network call in lifecycleScope. onViewCreated then sets up the level section and either draws
 * the card's code after layout or turns to the back face.
 */
package com.torlarel.app.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.bridge.BaseInjectFragment
import app.core.DialogHelper
import app.core.AppRoutes.primaryColor as HEADER
import app.core.Priority
import app.core.SessionStore
import com.airbnb.lottie.value.LottieValueCallback as MultiRoleHolder
import app.remote.ApiSuccessResponse
import app.remote.NotificationRegistrar
import app.ui.binding.LoyaltyCardBinding as BarcodeSectionBinding
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.torlarel.app.model.LoyaltyConfig
import com.torlarel.app.model.LoyaltyUserCard
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import storage.AppDataStore
import tasks.DispatchRunnable

/**
 * Both arguments may be null; with no callbacks, taps that open sections do nothing, and logout
 * still clears the session flag.
 */
class LoyaltyCardFragment(

    val cardCallbacks: LoyaltyCardCallback? = null,
    val screenConfig: Priority? = null

    ) : BaseInjectFragment(4) {

    /**
     * These stay null when the store holds nothing, so every later read goes through safe calls.
     */
    var loyaltyUserCard : LoyaltyUserCard?=null
    var loyaltyConfig : LoyaltyConfig?=null

    lateinit var binding: BarcodeSectionBinding

    @Inject
    lateinit var appDataStore : AppDataStore

    @Inject
    lateinit var notificationRegistrar : NotificationRegistrar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cached loyalty data must be available before the view is built
        runBlocking {
            // runBlocking holds the calling thread until both first() calls return; ?.apply
            // assigns only a non-null value.
            appDataStore.loyaltyConfigRepo.first()?.apply {
                loyaltyConfig = this
            }
            appDataStore.loyaltyUserRepo.first()?.apply {
                loyaltyUserCard = this
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            BarcodeSectionBinding.inflate(inflater, container, false)

        // INVISIBLE keeps the text's layout space; it is hidden when the phone is null or "".
        binding.supportPhoneText.visibility = if(loyaltyConfig?.supportPhone==null || loyaltyConfig?.supportPhone?.isEmpty() == true) View.INVISIBLE else View.VISIBLE

        binding.supportPhoneText.setOnClickListener {

            // The check is repeated at tap time because loyaltyConfig is a mutable var.
            if(loyaltyConfig?.supportPhone!=null && loyaltyConfig?.supportPhone!!.isNotEmpty()) {
                (activity as SectionNavigator).triggerAction(
                    ActionType.CALL,
                    "Let’s Call!!",
                    "Call ${loyaltyConfig?.supportPhone?.formatPhoneNumber()}",
                    callAction = {
                        CallAction(
                            loyaltyConfig?.supportPhone, activity
                        )
                    }
                )
            }
        }

        binding.logoutText.text = loyaltyConfig?.logoutButton

        // Hidden here, then made visible again in onViewCreated, which runs after this method
        // returns.
        binding.loadingView.visibility = View.INVISIBLE

        binding.levelSection.secondaryRoot.setOnClickListener {
            (activity as SectionNavigator).triggerAction(
                ActionType.LINK,
                "Nice Work!",
                "To earn more active offers with Example Perks simply like a post, watch a video, or comment on social media.",
                "",
                "OK",
                "",
                link = {"https://social.example/rewards"}
            )
        }

        (binding.manageButton.background as GradientDrawable).setColor(Color.parseColor(HEADER))
        (binding.cardButton.background as GradientDrawable).setColor(Color.parseColor(HEADER))
        binding.headerText.setTextColor(Color.parseColor(HEADER))

        // The manage button's label comes from the user card's config; a null or empty label
        // removes the button (GONE).
        val filename: String? = loyaltyUserCard?.config?.manageCardButton
        binding.manageButton.text = filename
        if(filename==null || filename.isEmpty()){
            binding.manageButton.visibility=View.GONE
        }


        // The dialog is created on the click, and the finally block cancels it even if the call
        // throws. Unlike the 204 check in LogoutCoroutine, any ApiSuccessResponse here clears the
        // logged-in flag and asks the callback to show the dialog for screenConfig.
        binding.logoutText.setOnClickListener{
            val loadingDialog: Dialog = DialogHelper.createProgressDialog(activity)
            lifecycleScope.launch {

                val response = try {
                    notificationRegistrar.rtService.logoutLoyalty()
                } finally {
                    loadingDialog.cancel()
                }

                if (response is ApiSuccessResponse<*>) {
                    SessionStore.setLoyaltyLogged(false)
                    cardCallbacks?.showDialog(screenConfig)
                }
            }
        }

        binding.manageButton.setOnClickListener {
            cardCallbacks?.openSection(SectionNavigator.Section.NOTIFICATION)
        }

        // A grey filter is applied to the Lottie layer "Royal Blue Solid 1" and, through the "**"
        // wildcard, to everything under it.
        val colorFilter =
            SimpleColorFilter(Color.parseColor("#6D6F71"))

        val resolvedColor =
            KeyPath("Royal Blue Solid 1", "**")

        val keyPathValueCallBack =
            MultiRoleHolder<android.graphics.ColorFilter>(colorFilter)

        binding.cardButton.setOnClickListener {
            cardCallbacks?.openSection(SectionNavigator.Section.LOYALTY_BARCODE)
        }

        // The callback must be added after the key path and filter are built; it recolours the
        // animation whenever that property is resolved.
        binding.animationView.addValueCallback(
            resolvedColor,
            LottieProperty.COLOR_FILTER,
            keyPathValueCallBack
        )


        // The offers block is shown and wired only when offers exist; otherwise its visibility is
        // left as the layout sets it.
        if (loyaltyUserCard?.offers != null) {
            binding.offersLayout.visibility = View.VISIBLE
            binding.offersHeader.text = loyaltyUserCard?.offers?.header
            binding.offersHeader.setTextColor(Color.parseColor(HEADER))
            binding.finePrintText.text = loyaltyUserCard?.offers?.finePrintText
            binding.offersLayout.setOnClickListener(View.OnClickListener {
                cardCallbacks?.openSection(SectionNavigator.Section.LOYALTY_OFFERS)
            })
        }

        return binding.root
    }

    /**
     * Opens a section of the card through the host: the manage and card buttons open the card's
     * own screen (its route, or the built-in manage view), the offers block the offers page.
     */
    private fun LoyaltyCardCallback.openSection(section: SectionNavigator.Section) {
        // Both card buttons hand the card's config to the host, so they open the same target
        // whichever section is passed.
        when (section) {
            SectionNavigator.Section.NOTIFICATION, SectionNavigator.Section.LOYALTY_BARCODE ->
                loyaltyUserCard?.config?.let { setCardConfig(it) }
            // The page id is a string; "42" leads to setPage(42), while a null or non-numeric id
            // such as "12a" does nothing.
            SectionNavigator.Section.LOYALTY_OFFERS ->
                loyaltyUserCard?.offers?.pageId?.toIntOrNull()?.let { setPage(it) }
        }
    }

    /** Draws the card's code on the front face once it is laid out (DispatchRunnable kind 23). */
    private fun barCode(frontCard: View) {
        frontCard.post(DispatchRunnable(23, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The loading view is shown while the card face is prepared; the no-code branch below does
        // not hide it.
        binding.loadingView.visibility = View.VISIBLE


        // The level section is built only for a non-empty subject; equals("", ignoreCase = true)
        // is just an empty-string test, so " " passes.
        if (loyaltyUserCard?.levelData != null &&
            loyaltyUserCard?.levelData?.subject != null &&
            !loyaltyUserCard?.levelData?.subject.equals("", ignoreCase = true)
        ) {
            binding.levelSection.secondaryRoot.setUpView(loyaltyUserCard?.levelData)
        } else {
            binding.levelSection.secondaryRoot.visibility = View.GONE
        }

        // With a code, drawing goes through two posts, first on loadingView and then on frontCard,
        // so it runs after layout. Without one, the front face is hidden and the back face is
        // shown instead.
        if (loyaltyUserCard?.code != null && loyaltyUserCard?.code?.exists == true) {
            binding.loadingView.post{
                    barCode(binding.frontCard)
            }
        }else{
            binding.frontCard.visibility = View.INVISIBLE
            binding.backCard.visibility = View.VISIBLE
        }
    }

}
