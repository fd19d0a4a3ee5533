/*
 * Routes each click to one of many small actions, picked by an integer code fixed when the
 * listener is built. Each action reads the object it works on from target and its argument from
 * payload, and casts both to the types that code expects. A caller builds one listener per view
 * with a code, a receiver and a payload; onClick then switches on the code. A code paired with the
 * wrong kind of object fails with a cast exception, and only when the view is tapped. The actions
 * stop a screen recording, confirm dialogs, route to features, dial stores, build a report dialog
 * with radio choices and close the comment screen.
 */
package app.clicks

import actions.ConfirmActionHandler
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.instabug.library.util.TimeUtils
import com.torlarel.app.R
import app.core.DialogCallback
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.activity.ModalResponseCallback
import com.torlarel.app.customView.RTToolbarNew
import com.torlarel.app.feed.model.PostModalResponse
import com.torlarel.app.fragment.CommentFragment
import com.torlarel.app.fragment.ConfirmDialogFragment
import com.torlarel.app.fragment.DiscountDetailsFragment
import com.torlarel.app.fragment.CouponRedeemFragment
import com.torlarel.app.fragment.LoyaltyCardFragment3
import com.torlarel.app.fragment.MenuFragment
import com.torlarel.app.fragment.RTWebViewFragment
import com.torlarel.app.fragment.RedeemConfirmDialogFragment
import com.torlarel.app.fragment.RedeemFragment
import com.torlarel.app.fragment.RadioSubmitListener
import com.torlarel.app.fragment.RewardsTabsFragment
import com.torlarel.app.fragment.ScrollIndicatorListener
import com.torlarel.app.fragment.SettingsFragment
import com.torlarel.app.fragment.StoreDetailFragment
import com.torlarel.app.fragment.StoreDetailFragment2
import com.torlarel.app.fragment.StoreMapFragment
import com.torlarel.app.fragment.TabPagerAdapter
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.Feature
import com.torlarel.app.model.FeaturesData
import com.torlarel.app.model.HeaderData
import com.torlarel.app.model.LocationData
import com.torlarel.app.model.ReceiptData
import com.torlarel.app.model.RedeemPointsRewardData
import com.torlarel.app.model.SaveCompactData
import com.torlarel.app.model.StoreDirectory
import app.contacts.ContactData
import app.contacts.ContactPickerFragment
import app.contacts.ContactViewHolder
import app.core.AppRoutes
import app.core.DialogHelper
import app.core.DismissDialogListener
import app.core.ReportType
import app.core.RouteType
import app.core.Screen
import app.ui.binding.StatsItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.events.PrimaryHolder
import app.handler.MultiTypeHandler
import kotlinx.coroutines.launch
import receivers.NotificationReceiver
import media.player.VideoPlayerFragment
import app.carwash.ReceiptListAdapter
import app.carwash.SubscriptionFragment2
import recording.RecordingEvent
import recording.RecordingResult
import app.list2.RewardsAdapter2
import app.bridge.StoreFiltersFragment
import app.ui3.ThemeConfig
import app.keyboard.KeyboardHelper
import window.WindowUtils

/**
 * Each instance keeps only its three final fields and holds no other state. Its two constructors
 * differ only in how the action code is chosen.
 */
class ClickHandler2 : View.OnClickListener {
    /**
     * Selects the branch of onClick. Codes 0 through 28 each have a branch, and any other value,
     * negative ones included, falls to the last branch, which expects a CommentFragment target.
     */
    @JvmField
    val action: Int
    /**
     * The object acted on, such as a fragment, dialog, adapter, holder or activity. Its runtime
     * type must match the cast in the branch for action. Code 27 swaps the roles, taking its
     * fragment from payload and its location from target.
     */
    @JvmField
    val target: Any?
    @JvmField
    val payload: Any?

    constructor(adapter: ReceiptListAdapter, dir: StatsItemBinding, data: ReceiptData.Item) {
        // The receipt-row constructor ignores its binding argument and always selects code 10,
        // storing the adapter and the tapped item.
        action = 10
        target = adapter
        payload = data
    }

    /**
     * The position argument becomes the action code unchanged. For example,
     * ClickHandler2(videoFragment, 7, muteCheckBox) wires the mute toggle.
     */
    constructor(adapter: Any?, position: Int, view: Any?) {
        action = position
        target = adapter
        payload = view
    }

    /**
     * Runs the branch chosen by action. Only code 15 uses the clicked view itself, to stop it
     * taking further clicks.
     */
    override fun onClick(view: View) {
        when (action) {
            // Stops a running screen recording: restores the window state of the activity in
            // payload, posts a result if the recorder is still running, then clears the flag. When
            // the controller is not recording, the tap does nothing, so a second tap after
            // stopping has no effect.
            0 -> {
                val controller = target as ScreenRecordingController
                if (controller.recording) {
                    WindowUtils.restore(payload as Activity)
                    val recorder = controller.tracker
                    // A missing recorder skips the result step, but the flag and the pending
                    // callback are still cleared below.
                    if (recorder != null) {
                        val timestamp = controller.timestamp
                        TimeUtils.millisToSeconds(System.currentTimeMillis() - timestamp)
                        // A result event is posted only for a recording still running; the Uri is
                        // null when there is no file.
                        if (!recorder.finished) {
                            val result = PrimaryHolder.getAltInstance()
                            val recordingResult: RecordingResult? = RecordingResult(recorder.target)
                            result.post(
                                RecordingEvent(
                                    1,
                                    recordingResult?.file?.let { file -> Uri.fromFile(file) }
                                )
                            )
                            // The recording is finished (its file kept, the recorder released) only
                            // after its result has been read and posted.
                            recorder.finish()
                        }
                    }
                    // Reset whether or not a recorder existed. The hide runnable is then removed
                    // from the main handler so that a pending post of it cannot run after the
                    // recording has stopped.
                    controller.recording = false
                    controller.mainHandler.removeCallbacks(controller.hideRunnable)
                }
            }

            // Applies the store filters. The text in the binding's badgeImage view (cast to
            // EditText) goes to the view model with the chosen feature parameters. Then the
            // fragment backs out through the activity's back dispatcher, so the screen closes only
            // after the filters are handed over.
            1 -> {
                val controller = target as StoreFiltersFragment
                // The generic cast is unchecked at runtime because of erasure. A map holding other
                // key or value types passes here and fails only when its entries are used.
                // LinkedHashMap keeps the parameters in insertion order.
                val paramMap = payload as LinkedHashMap<String, String>
                controller.viewModel.applyFeatureFilters(
                    (controller.binding.badgeImage as EditText).text.toString(),
                    paramMap
                )
                controller.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // Dismisses the dialog before running the confirm callback. The callback is required
            // here: a null payload throws when cast to the non-null DialogCallback.
            2 -> {
                val controller = target as Dialog
                controller.dismiss()
                val callback = payload as DialogCallback
                callback.onConfirm()
            }

            3 -> {
                val controller = target as BottomSheetDialog
                controller.dismiss()
                val callback = payload as DialogCallback
                callback.onConfirm()
            }

            // Works like code 3, but the callback is nullable, so a null payload just closes the
            // sheet without confirming anything.
            4 -> {
                val controller = target as BottomSheetDialog
                controller.dismiss()
                val callback = payload as DialogCallback?
                callback?.onConfirm()
            }

            // Same dismiss-then-confirm order, but the payload is a ThemeConfig, whose onConfirm
            // runs after the dialog is dismissed.
            5 -> {
                val controller = target as Dialog
                controller.dismiss()
                val callback = payload as ThemeConfig
                callback.onConfirm()
            }

            // Dismiss-then-confirm for a plain Dialog, with a required DialogCallback.
            6 -> {
                val controller = target as Dialog
                controller.dismiss()
                val callback = payload as DialogCallback
                callback.onConfirm()
            }

            // A checked box mutes the player (volume 0.0) and an unchecked one restores full
            // volume (1.0). The state is read at click time. When this listener sits on the
            // CheckBox itself, the box has already toggled before onClick runs.
            7 -> {
                val controller = target as VideoPlayerFragment
                val shouldMute = (payload as CheckBox).isChecked
                controller.player.setVolume(if (shouldMute) 0.0f else 1.0f)
            }

            // Asks for confirmation before redeeming. The dialog gets the reward's prompt and a
            // callback built from the reward's points and id, and it is shown on the fragment
            // manager of the rewards tabs screen that holds the list.
            8 -> {
                val controller = target as RewardsAdapter2
                val data = payload as RedeemPointsRewardData
                val redeemPrompt = data.redeemPrompt
                // The rows' presenter; its host is the rewards TabPagerAdapter that built the list.
                val listener = controller.clickHandler
                // Confirming redeems the reward (loyalty/redeemReward) and reports its points.
                val callback = sessions.DatabaseSession(app.wrapper.DelegateHolder(listener.host), data.actualPoints, data.id)
                val dialog = RedeemConfirmDialogFragment(redeemPrompt, callback)
                // Both casts assume the list lives in a TabPagerAdapter whose host is a
                // RewardsTabsFragment. Any other host makes this line throw, and the dialog is
                // never shown.
                val parentFragment = (listener.host as TabPagerAdapter).host as RewardsTabsFragment
                dialog.show(parentFragment.parentFragmentManager, dialog.tag)
            }

            // The nullable cast lets a null target skip the call. Otherwise the payload must be a
            // StoreDirectory.
            9 -> {
                val controller = target as com.instabug.bug.h_2?
                if (controller != null) {
                    controller.d(payload as StoreDirectory)
                }
            }

            // Reached through the receipt-row constructor, which always pairs a ReceiptListAdapter
            // with one ReceiptData.Item.
            10 -> {
                val controller = target as ReceiptListAdapter
                val data = payload as ReceiptData.Item
                // The tapped receipt row opens the send-receipt dialog for that item.
                controller.callback.showEmailDialog(data)
            }

            // Dismisses the dialog first, then asks the fragment to submit the subscription.
            11 -> {
                val controller = target as SubscriptionFragment2
                val dialog = payload as Dialog
                dialog.dismiss()
                controller.submitSubscription()
            }

            // The holder's listener owner must be a ContactPickerFragment. The send runs in a
            // coroutine on that fragment's lifecycleScope, so it is cancelled if the fragment's
            // lifecycle is destroyed before it completes.
            12 -> {
                val controller = target as ContactViewHolder
                val data = payload as ContactData
                val callback = controller.listener.owner as ContactPickerFragment
                callback.lifecycleScope.launch {
                    callback.sendSms(data)
                }
            }

            // When the toolbar has no listener, the tap is ignored. A null header is allowed and
            // passes null to onSelected instead of failing.
            13 -> {
                val controller = target as RTToolbarNew
                val callback = controller.toolbarListener
                if (callback != null) {
                    val data = payload as HeaderData?
                    callback.onSelected(data?.right)
                }
            }

            // Builds a Feature from the saved item's route and route type and hands it to the
            // activity's feature router.
            14 -> {
                val controller = target as NavigationBaseActivity
                val data = payload as SaveCompactData
                val callback = data.route
                val callbackType = data.routeType
                controller.routeFeature(Feature(callback, callbackType))
            }

            // Routes a tapped notification. The route and its type must both be present in the
            // intent extras, or the inbox opens instead. For example, an intent with fcm_route set
            // but no fcm_route_type still opens the inbox. The receiver's activity must be a
            // NavigationBaseActivity.
            15 -> {
                val controller = target as NotificationReceiver
                val data = payload as Intent
                val callback = data.getStringExtra("fcm_route")
                val callbackType = data.getStringExtra("fcm_route_type")
                val activity = controller.activity as NavigationBaseActivity
                if (callback == null || callbackType == null) {
                    activity.openScreen(Screen.INBOX)
                } else {
                    activity.routeFeature(Feature(callback, callbackType))
                }
                // The view stops taking clicks after one routing, so a quick second tap cannot
                // route again.
                view.isClickable = false
            }

            // Turns the modal response into a Feature and routes it through the callback's
            // activity.
            16 -> {
                val controller = target as ModalResponseCallback
                val callback = payload as PostModalResponse
                val feature = Feature(callback)
                controller.activity.routeFeature(feature)
            }

            17 -> {
                val controller = target as ModalResponseCallback
                val callback = payload as PostModalResponse
                val feature = Feature(callback)
                controller.activity.routeFeature(feature)
            }

            // Offers to dial the location's raw phone number, with the fragment's activity as the
            // host of the prompt.
            18 -> {
                val controller = target as StoreDetailFragment2
                val callback = payload as LocationData
                val fragment = controller.activity
                DialogHelper.showDialPrompt(callback.raw_phone, fragment)
            }

            // The dialog is dismissed before the navigator gets the detail_redeem action for the
            // fragment's current feed item.
            19 -> {
                val controller = target as DiscountDetailsFragment
                val dialog = payload as Dialog
                dialog.dismiss()
                controller.navigator.onFeedItemAction(controller.feedItem, "detail_redeem")
            }

            // Closes the alert, then opens the sign-up page through an ACTION_VIEW intent. The
            // handler's fragment must be a LoyaltyCardFragment3, which starts the activity.
            20 -> {
                val controller = target as MultiTypeHandler
                val dialog = payload as AlertDialog
                dialog.dismiss()
                val callback =
                    Uri.parse("https://www.partner.example/rewards/sign-up/")
                val action = Intent(Intent.ACTION_VIEW, callback)
                val fragment = controller.fragment as LoyaltyCardFragment3
                fragment.startActivity(action)
            }

            // Opens the powered-by link from the app config through an ACTION_VIEW intent started
            // by the fragment.
            21 -> {
                val controller = target as MenuFragment
                val callback = payload as AppVersion.AppConfig
                val uri = Uri.parse(callback.poweredByUrl)
                controller.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            // Builds and shows a full-screen, translucent report dialog for the coupon screen. It
            // has a title whose top drawable is tinted with the primary color, one radio button
            // per configured option, a fixed-height scroll area with a scroll indicator, a submit
            // button in the primary color and a cancel button. Submission goes to
            // RadioSubmitListener with variant 0, and cancel goes to DismissDialogListener with
            // code 6.
            22 -> {
                val controller = target as CouponRedeemFragment
                val discountDetailDialog =
                    Dialog(
                        controller.requireContext(),
                        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
                    )
                discountDetailDialog.window?.setWindowAnimations(R.style.RTDialogAnimation)
                val discountDetailDialogRoot =
                    LayoutInflater.from(controller.context)
                        .inflate(R.layout.fragment_discount_dialog, null)

                val radioGroupTv =
                    discountDetailDialogRoot.findViewById<TextView>(R.id.tv_sheet_radio_group_title)
                val tvSheetRadioCategory =
                    discountDetailDialogRoot.findViewById<TextView>(R.id.tv_sheet_radio_category)
                val discountDetailDialogBtnSubmit =
                    discountDetailDialogRoot.findViewById<Button>(R.id.discountDetailDialogBtnSubmit)
                val radioGroup =
                    discountDetailDialogRoot.findViewById<RadioGroup>(R.id.discountDetailDialogRadioGroup)


                // Index 1 of compoundDrawables is the top drawable. The layout must supply one,
                // because a missing top drawable is null and this call then throws.
                radioGroupTv.compoundDrawables[1].setColorFilter(
                    Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN
                )

                val radioButtonArray =
                    controller.resources.getStringArray(R.array.store_filter_sheet_radio_buttons)

                // The two states map in order to the two colors below: the primary color when
                // checked, dull grey otherwise. Each option builds its own ColorStateList from
                // these arrays.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                )

                val colors = intArrayOf(
                    Color.parseColor(AppRoutes.primaryColor),
                    controller.resources.getColor(R.color.rt_dull_grey)
                )

                val radioButtonScrollView =
                    discountDetailDialogRoot.findViewById<ScrollView>(R.id.discountDetailDialogRadioScrollView)
                // One radio button per option, its id being the option's index
                for ((index, item) in radioButtonArray.withIndex()) {
                    val radioButton = LayoutInflater.from(controller.context)
                        .inflate(R.layout.radio_button_layout, null) as RadioButton
                    radioButton.text = item
                    // The radio group reports the checked button by this id, so the checked id is
                    // the option's position. For example, id 2 means the third string in the
                    // array.
                    radioButton.id = index
                    radioButton.buttonTintList = ColorStateList(states, colors)
                    radioGroup.addView(radioButton)
                }

                // Three or fewer options fit without scrolling
                if (radioButtonArray.size <= 3) {
                    // With four or more options, the category label stays visible.
                    tvSheetRadioCategory.visibility = View.GONE
                }
                // The height is three times the 16dp dimension in pixels, whatever the number of
                // options. For example, at density 3.0 the dimension is 48px and the scroll area
                // is 144px tall.
                val h = (controller.resources.getDimension(R.dimen.rt_dimen_16dp) * 3).toInt()
                radioButtonScrollView.layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h)

                val layoutScrollIndicator = discountDetailDialogRoot.findViewById<LinearLayout>(R.id.layoutScrollIndicator)
                // View scroll-change listeners need API 23 (M). On older devices no listener is
                // attached, so the scroll indicator does not react to scrolling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    radioButtonScrollView.setOnScrollChangeListener(
                        ScrollIndicatorListener(
                            layoutScrollIndicator,
                            radioButtonScrollView,
                            0
                        )
                    )
                }


                val drawable = discountDetailDialogBtnSubmit.background
                // The submit button's background must be a GradientDrawable, or this cast throws
                // before any listener is attached.
                val gd = drawable as GradientDrawable

                gd.setColor(Color.parseColor(AppRoutes.primaryColor))
                val discountDetailDialogBtnCancel =
                    discountDetailDialogRoot.findViewById<Button>(R.id.dialogCancelReportBtn)
                // The payload is the app config, which is handed on to the submit listener.
                val config = payload as AppVersion.AppConfig

                discountDetailDialogBtnSubmit.setOnClickListener(
                    RadioSubmitListener(
                        radioGroup,
                        controller,
                        discountDetailDialogBtnSubmit,
                        discountDetailDialogRoot,
                        discountDetailDialogBtnCancel,
                        radioGroupTv,
                        config,
                        radioButtonScrollView,
                        tvSheetRadioCategory,
                        layoutScrollIndicator,
                        discountDetailDialog,
                        0
                    )
                )

                discountDetailDialogBtnCancel.setOnClickListener(
                    DismissDialogListener(
                        discountDetailDialog,
                        6
                    )
                )
                // The content is set only after every child view is configured and its listeners
                // attached; then the dialog is shown.
                discountDetailDialog.setContentView(discountDetailDialogRoot)
                discountDetailDialog.show()
            }

            // Runs after a report from the coupon screen. It cancels the dialog, shows a
            // confirmation toast while the fragment is still attached, and marks the discount
            // redeemed when a redeem tracker exists.
            23 -> {
                val controller = target as Dialog
                val discountFragment = payload as CouponRedeemFragment

                controller.cancel()

                // requireActivity throws on a detached fragment, so the toast sits behind the
                // activity check. It uses the application context rather than the activity.
                if (discountFragment.activity != null) {
                    Toast.makeText(
                        discountFragment.requireActivity().applicationContext,
                        "Successfully submitted support ticket",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                val tracker = discountFragment.redeemTracker
                if (tracker != null) {
                    // The nullable cast accepts a null target, but a non-null target of any other
                    // type throws here.
                    NavigationBaseActivity.markDiscountRedeemed(
                        tracker.target as NavigationBaseActivity?,
                        null
                    )
                }
            }

            // Builds the same report dialog as code 22, for RedeemFragment. Here variant 1 goes to
            // the scroll indicator and the submit listener, and cancel uses DismissDialogListener
            // code 7.
            24 -> {
                val controller = target as RedeemFragment
                val discountDetailDialog =
                    Dialog(
                        controller.requireContext(),
                        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
                    )
                discountDetailDialog.window?.setWindowAnimations(R.style.RTDialogAnimation)
                val discountDetailDialogRoot =
                    LayoutInflater.from(controller.context)
                        .inflate(R.layout.fragment_discount_dialog, null)

                val radioGroupTv =
                    discountDetailDialogRoot.findViewById<TextView>(R.id.tv_sheet_radio_group_title)
                val tvSheetRadioCategory =
                    discountDetailDialogRoot.findViewById<TextView>(R.id.tv_sheet_radio_category)
                val discountDetailDialogBtnSubmit =
                    discountDetailDialogRoot.findViewById<Button>(R.id.discountDetailDialogBtnSubmit)
                val radioGroup =
                    discountDetailDialogRoot.findViewById<RadioGroup>(R.id.discountDetailDialogRadioGroup)


                // As in code 22, the title's top drawable must exist, or this tint call throws.
                radioGroupTv.compoundDrawables[1].setColorFilter(
                    Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN
                )

                val radioButtonArray =
                    controller.resources.getStringArray(R.array.store_filter_sheet_radio_buttons)

                val states = arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                )

                val colors = intArrayOf(
                    Color.parseColor(AppRoutes.primaryColor),
                    controller.resources.getColor(R.color.rt_dull_grey)
                )

                val radioButtonScrollView =
                    discountDetailDialogRoot.findViewById<ScrollView>(R.id.discountDetailDialogRadioScrollView)
                // One radio button per option, its id being the option's index
                for ((index, item) in radioButtonArray.withIndex()) {
                    val radioButton = LayoutInflater.from(controller.context)
                        .inflate(R.layout.radio_button_layout, null) as RadioButton
                    radioButton.text = item
                    radioButton.id = index
                    radioButton.buttonTintList = ColorStateList(states, colors)
                    radioGroup.addView(radioButton)
                }

                // Three or fewer options fit without scrolling
                if (radioButtonArray.size <= 3) {
                    tvSheetRadioCategory.visibility = View.GONE
                }
                // Fixed height of three 16dp units, converted to pixels, the same as in code 22.
                val h = (controller.resources.getDimension(R.dimen.rt_dimen_16dp) * 3).toInt()
                radioButtonScrollView.layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h)

                val layoutScrollIndicator = discountDetailDialogRoot.findViewById<LinearLayout>(R.id.layoutScrollIndicator)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    radioButtonScrollView.setOnScrollChangeListener(
                        ScrollIndicatorListener(
                            layoutScrollIndicator,
                            radioButtonScrollView,
                            1
                        )
                    )
                }


                val drawable = discountDetailDialogBtnSubmit.background
                val gd = drawable as GradientDrawable

                gd.setColor(Color.parseColor(AppRoutes.primaryColor))
                val discountDetailDialogBtnCancel =
                    discountDetailDialogRoot.findViewById<Button>(R.id.dialogCancelReportBtn)
                // The app config in payload goes to RadioSubmitListener with variant 1.
                val config = payload as AppVersion.AppConfig

                discountDetailDialogBtnSubmit.setOnClickListener(
                    RadioSubmitListener(
                        radioGroup,
                        controller,
                        discountDetailDialogBtnSubmit,
                        discountDetailDialogRoot,
                        discountDetailDialogBtnCancel,
                        radioGroupTv,
                        config,
                        radioButtonScrollView,
                        tvSheetRadioCategory,
                        layoutScrollIndicator,
                        discountDetailDialog,
                        1
                    )
                )

                discountDetailDialogBtnCancel.setOnClickListener(
                    DismissDialogListener(
                        discountDetailDialog,
                        7
                    )
                )
                discountDetailDialog.setContentView(discountDetailDialogRoot)
                discountDetailDialog.show()
            }

            // Mirror of code 23 for RedeemFragment. The activity used to mark the discount
            // redeemed is the target of the fragment's toolbarHolder, when that holder exists.
            25 -> {
                val controller = target as Dialog
                val redeemDialog = payload as RedeemFragment

                controller.cancel()

                if (redeemDialog.activity != null) {
                    Toast.makeText(
                        redeemDialog.requireActivity().applicationContext,
                        "Successfully submitted support ticket",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                val toolbarHolder = redeemDialog.toolbarHolder
                if (toolbarHolder != null) {
                    NavigationBaseActivity.markDiscountRedeemed(
                        toolbarHolder.target as NavigationBaseActivity?,
                        null
                    )
                }
            }

            // Handles a settings row. Titles are checked first, ignoring case, so a row titled
            // Recover Account starts email recovery whatever its type. After that, the type opens
            // a web page, asks to confirm sign out, opens the delete-account modal or routes to a
            // page. A row matching none of these does nothing.
            26 -> {
                val controller = target as SettingsFragment
                val callback = payload as FeaturesData.Attributes.SettingCategory
                if (callback.title.equals("Recover Account", true)) {
                    controller.requestRecoveryEmail()
                } else if (callback.title.equals("Change Recovery Email", true)) {
                    controller.requestRecoveryEmailByText()
                } else if (callback.type.equals(ReportType.URL.toString(), true)) {
                    val webView = RTWebViewFragment.newInstance(
                        callback.url,
                        controller.listener,
                        ""
                    )
                    val f = controller.parentFragmentManager
                    val m = f.beginTransaction()
                    // The four animations apply in order to enter, exit, pop enter and pop exit.
                    m.setCustomAnimations(
                        R.anim.rt_slide_in_right,
                        R.anim.rt_slide_out_left,
                        R.anim.rt_slide_in_left,
                        R.anim.rt_slide_out_right
                    )
                    m.replace(R.id.main_container, webView, "webview_fragment")
                    m.addToBackStack("webview_fragment")
                    m.commit()
                } else if (callback.type.equals("Logout", true)) {
                    val header = controller.getString(R.string.are_you_leaving)
                    // The sign-out confirmation carries a ConfirmActionHandler built with code 13
                    // and this fragment as its action.
                    val logoutAction = ConfirmActionHandler(13, controller)
                    val dialog = ConfirmDialogFragment(
                        "Sign out of the app?",
                        header,
                        "Sign Out",
                        "",
                        logoutAction
                    )
                    dialog.show(controller.parentFragmentManager, dialog.tag)
                } else if (callback.type.equals("delete", true)) {
                    // Deletion opens the activity's deleteAccount modal. Unlike the checks before
                    // it, the manage_accounts check below matches a case-sensitive substring, and
                    // the row's type itself becomes the page route.
                    val na = controller.listener.activity as NavigationBaseActivity
                    na.openModal("deleteAccount")
                } else if (callback.type.contains("manage_accounts")) {
                    (controller.listener.activity as NavigationBaseActivity).routeFeature(
                        Feature(
                            callback.type,
                            RouteType.PAGE.routeType
                        )
                    )
                }
            }

            27 -> {
                // Here the location is the target and the fragment the payload
                val controller = payload as StoreDetailFragment
                val callback = target as LocationData
                val fragment = controller.activity
                // Shows the same dial prompt as code 18, hosted by the fragment's activity.
                DialogHelper.showDialPrompt(callback.raw_phone, fragment)
            }

            // The dial prompt for a location tapped on the store map.
            28 -> {
                val controller = target as StoreMapFragment
                val callback = payload as LocationData
                DialogHelper.showDialPrompt(callback.raw_phone, controller.activity)
            }

            else -> {
                // Every other code closes the comment screen: it hides the keyboard for the view
                // in payload, then pops the back stack of the fragment's activity if it is still
                // attached.
                val controller = target as CommentFragment
                val v = payload as View
                KeyboardHelper.hide(controller.requireContext(), v)
                val activity = controller.activity
                if (activity != null) {
                    val manager = activity.supportFragmentManager
                    if (manager != null) {
                        manager.popBackStack()
                    }
                }
            }
        }
    }
}
