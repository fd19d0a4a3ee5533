/*
 * Handles the result of a discount redeem call. Either outcome first cancels the progress dialog.
 * A successful response builds one of two fragments, each given a new navigation listener, a
 * ChatActionHandler of kind 10 and the current time as its redemption timestamp. The fragment is
 * queued under the tag redeem_fragment through the activity's fragmentTransactionQueue. feedItem
 * picks the branch: when it is set, the coupon screen gets the item and its discount data; when it
 * is null, redeem must be non-null.
 */
package com.torlarel.app.activity;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;
import com.torlarel.app.fragment.CouponRedeemFragment;
import com.torlarel.app.fragment.RedeemFragment;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Redeem;
import app.bridge.BaseInjectFragment;
import app.core.TransitionType;
import app.chat.sync.ChatActionHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * After a redeem request, opens the redeem screen of a feed item (CouponRedeemFragment), or else
 * RedeemFragment; a refused redeem shows the server's message instead.
 */
public final class DiscountFragmentCallback implements Callback {
    public final NavigationBaseActivity activity;
    public final Dialog dialog;
    public final DiscountsFeedResponse.FeedItem feedItem;
    public final Redeem redeem;

    public DiscountFragmentCallback(NavigationBaseActivity navigationBaseActivity, Dialog dialog, DiscountsFeedResponse.FeedItem feedItem, Redeem redeem) {
        this.activity = navigationBaseActivity;
        this.dialog = dialog;
        this.feedItem = feedItem;
        this.redeem = redeem;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // A transport failure only closes the progress dialog; nothing else is shown.
        this.dialog.cancel();
    }

    @Override
    public final void onResponse(Call call, Response networkResponse) {
        BaseInjectFragment redeemFragment;
        this.dialog.cancel();
        NavigationBaseActivity navigationBaseActivity = this.activity;
        // A refused redeem (expired, used up) opens nothing; the server's message shows.
        if (!networkResponse.isSuccessful()) {
            app.core.DialogHelper.showErrorDialog(navigationBaseActivity, parsing.ResponseParser.parse(networkResponse).getResponseStatus());
            return;
        }
        DiscountsFeedResponse.FeedItem feedItem = this.feedItem;
        // When both feedItem and redeem are set, feedItem wins and redeem is ignored.
        if (feedItem != null) {
            ToolbarUpdater navigationListener = NavigationBaseActivity.createNavigationListener(navigationBaseActivity);
            ChatActionHandler chatActionHandler = new ChatActionHandler(10, navigationBaseActivity);
            CouponRedeemFragment couponRedeemFragment = new CouponRedeemFragment();
            couponRedeemFragment.feedItem = feedItem;
            couponRedeemFragment.discountData = feedItem.discountData;
            // The timestamp is taken when the response arrives, not when the request was sent.
            couponRedeemFragment.redemptionTimestamp = System.currentTimeMillis();
            couponRedeemFragment.navigationListener = navigationListener;
            couponRedeemFragment.redeemTracker = chatActionHandler;
            redeemFragment = couponRedeemFragment;
        } else {
            ToolbarUpdater navigationListener2 = NavigationBaseActivity.createNavigationListener(navigationBaseActivity);
            ChatActionHandler chatActionHandler2 = new ChatActionHandler(10, navigationBaseActivity);
            Redeem redeemData = this.redeem;
            // If neither feedItem nor redeem was supplied, this throws a NullPointerException
            // naming redeemData before any fragment is built.
            Intrinsics.checkNotNull(redeemData, "redeemData");
            RedeemFragment redeemFragment2 = new RedeemFragment();
            redeemFragment2.redeemData = redeemData;
            redeemFragment2.redemptionTimestamp = System.currentTimeMillis();
            redeemFragment2.navigationListener = navigationListener2;
            redeemFragment2.toolbarHolder = chatActionHandler2;
            redeemFragment = redeemFragment2;
        }
        // The tag redeem_fragment becomes the back stack entry name that name lookups such as
        // CarWashSubscriptionCallback's compare against.
        navigationBaseActivity.fragmentTransactionQueue.runWhenStarted(new FragmentTransactionTask(navigationBaseActivity, TransitionType.None, redeemFragment, "redeem_fragment", 1));
    }
}
