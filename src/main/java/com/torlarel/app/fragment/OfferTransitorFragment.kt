package com.torlarel.app.fragment

import androidx.fragment.app.Fragment

/** A link that a loyalty card button leads to, and the title its page shows. */
data class TransitorBody(val link: String, val title: String = "")

/**
 * Opens the pages that the loyalty card's buttons link to (manage card, offers, terms): the page
 * is shown in the app's web view screen.
 */
object OfferTransitorFragment {
    fun present(body: TransitorBody): Fragment = RTWebViewFragment.newInstance(body.link, null, body.title)
}
