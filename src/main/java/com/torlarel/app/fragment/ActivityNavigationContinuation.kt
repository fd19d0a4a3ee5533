package com.torlarel.app.fragment

import com.torlarel.app.activity.NavigationBaseActivity

// Runs the fragment's pending suspend work, then hands the redeem id to the hosting activity.
internal suspend fun ActivityNavigationContinuation(fragment: RedeemFragment) {
    fragment.maybeShowRatingPrompt()

    // With no toolbar holder, the redeem id is never passed on.
    var i = fragment.toolbarHolder
    if (i != null) {
        val id = fragment.redeemData.id
        // The holder's target is cast unchecked, so a host that isn't a NavigationBaseActivity
        // throws ClassCastException here.
        var activity = i.target as NavigationBaseActivity
        NavigationBaseActivity.markDiscountRedeemed(activity, id)
    }
}
