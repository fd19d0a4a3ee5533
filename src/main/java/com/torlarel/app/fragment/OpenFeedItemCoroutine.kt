package com.torlarel.app.fragment

import com.torlarel.app.activity.NavigationBaseActivity

/**
 * The coupon redeem screen's done button (ClickHandler kind 26): counts the redemption (and maybe
 * asks for a review), then closes the screen and marks the feed item's discount redeemed in the
 * feed through the host activity. Without a redeem tracker nothing is passed on.
 */
internal suspend fun OpenFeedItemCoroutine(fragment: CouponRedeemFragment) {
    fragment.maybeShowRatingPrompt()
    val tracker = fragment.redeemTracker ?: return
    val id = fragment.discountData?.id ?: fragment.feedItem?.id
    NavigationBaseActivity.markDiscountRedeemed(tracker.target as NavigationBaseActivity, id)
}
