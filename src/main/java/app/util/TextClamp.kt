/*
 * Shows long text in a TextView either clamped with an expand link or in full with a collapse
 * link. Also runs a list of collected suspend clean-up actions. setExpandableText leaves text
 * under 170 characters as it is. Otherwise it builds a spannable whose trailing link word is
 * coloured and made clickable through VoteClickableSpan, which gets the same arguments plus mode 0
 * for the clamped form or 1 for the full form.
 */
package app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.featurerequest.ui.VoteClickableSpan

object TextClamp {
    @JvmStatic
    fun setExpandableText(
        view: TextView?,
        text: String?,
        expandString: String,
        collapseString: String,
        isClamped: Boolean,
        clampListener: Runnable?
    ) {
        // The tag is set only once, so it keeps the view's first text across later calls.
        if (view!!.tag == null) {
            // Cache the view's actual text
            view.tag = view.text
        }
        if (text!!.length < 170) {
            // No need to add the trail if it doesn't have 170 characters.
            view.text = text
            return
        }
        if (isClamped) {
            // Example: a 200-character text with expandString "More" shows its first 170
            // characters, then "... More", and both spans cover only the last 4 characters.
            val expandedString = text.substring(0, 170) + "... " + expandString
            val spanExpandString = SpannableStringBuilder(expandedString)
            spanExpandString.setSpan(
                ForegroundColorSpan(ErrorLogger.currentColors().linkColor), expandedString.length - expandString.length,
                expandedString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanExpandString.setSpan(
                VoteClickableSpan(
                    view, text, expandString,
                    collapseString, isClamped, clampListener, 0
                ),
                expandedString.length - expandString.length,
                expandedString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = spanExpandString
        } else {
            val contractedString = text + " " + collapseString
            val spanContractString = SpannableStringBuilder(contractedString)
            spanContractString.setSpan(
                ForegroundColorSpan(ErrorLogger.currentColors().linkColor), contractedString.length -
                        collapseString.length, contractedString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanContractString.setSpan(
                VoteClickableSpan(
                    view, text, expandString,
                    collapseString, isClamped, clampListener, 1
                ),
                contractedString.length - collapseString.length,
                contractedString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = spanContractString
        }
        // LinkMovementMethod is needed for the clickable span to receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }


    // Runs the update, then every collected clean-up action; failures are combined and rethrown
    @JvmStatic
    suspend fun <T> forEachSuspend(list: List<T>, updater: o2.ScopedUpdate) {
        val fallbackFactories = ArrayList<suspend () -> Unit>()
        // The actions run only after the update returns, so an exception from the update itself
        // skips all of them.
        updater.a(o2.UpdateScope(list, fallbackFactories, null))
        var exception: Throwable? = null
        for (factory in fallbackFactories) {
            try {
                factory()
            } catch (t: Throwable) {
                if (exception == null) exception = t
                else exception.addSuppressed(t)
            }
        }
        if (exception != null) throw exception
    }
}
