package com.torlarel.app.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import java.util.Locale

/** What a confirmation raised through SectionNavigator.triggerAction does when accepted. */
enum class ActionType {
    /** Dials a number (the caller's callAction). */
    CALL,

    /** Opens a web page (the caller's link). */
    LINK,
}

/**
 * Implemented by the activity that hosts the loyalty card screens (LoyaltyCardFragment casts its
 * activity to it): opens the card's sections and asks the user to confirm an action.
 */
interface SectionNavigator {
    /** The loyalty card's sections that its buttons open. */
    enum class Section {
        NOTIFICATION,
        LOYALTY_BARCODE,
        LOYALTY_OFFERS,
    }

    /**
     * Shows a dialog with [title] and [message] (and [subMessage] when not empty); its positive
     * button ([positiveText], "Call" or "Open" when empty) runs the action: [callAction] for
     * [ActionType.CALL], or opens the page [link] gives for [ActionType.LINK]. A negative button is
     * shown when [negativeText] is not empty.
     */
    fun triggerAction(
        type: ActionType,
        title: String,
        message: String,
        subMessage: String = "",
        positiveText: String = "",
        negativeText: String = "",
        callAction: () -> Any? = {},
        link: () -> String = { "" },
    ) {
        val activity = this as Activity
        val body = if (subMessage.isEmpty()) message else message + "\n\n" + subMessage
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(body)
        val positive = positiveText.ifEmpty { if (type == ActionType.CALL) "Call" else "Open" }
        builder.setPositiveButton(positive) { dialog, _ ->
            dialog.dismiss()
            when (type) {
                ActionType.CALL -> callAction()
                ActionType.LINK -> {
                    val url = link()
                    if (url.isNotEmpty()) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
            }
        }
        if (negativeText.isNotEmpty() || type == ActionType.CALL) {
            builder.setNegativeButton(negativeText.ifEmpty { "Cancel" }) { dialog, _ -> dialog.dismiss() }
        }
        builder.show()
    }
}

/** Opens the dialer with [phone] filled in; nothing happens without a number or an activity. */
fun CallAction(phone: String?, activity: Activity?) {
    if (phone.isNullOrEmpty() || activity == null) return
    activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
}

/** The number laid out for display in the US style, e.g. "(555) 010-0199"; unchanged if it can't be. */
fun String.formatPhoneNumber(): String =
    PhoneNumberUtils.formatNumber(this, Locale.US.country) ?: this
