/*
 * Binds one discount feed item into a swipeable row and keeps that row's swipe state, image, texts
 * and expiry refresh in step with the item. bind first registers the row's SwipeRevealLayout under
 * the item id in the shared SwipeStateHelper, restoring its open or closed position and drag lock.
 * It then fills the DiscountItem2 view from the item's discount data and the current location.
 * Last, it asks the item's StatisticsData for its next event time and may start an
 * ExpiryCountDownTimer2 that rebinds the discount when that time comes. Holders are recycled, so
 * each bind replaces or cancels the timer left by the previous item.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;

import app.animation.ContentFadeListener;
import app.common.IndexedCallback;
import app.core.AppRoutes;
import app.discounts.ui.BaseViewHolder;
import app.discounts.listener.FeedActionListener;
import app.remote.NotificationRegistrar;
import app.swipe.SwipeStateHelper;
import app.ui.binding.DiscountItemBinding;
import location.LocationManager;
import com.bumptech.glide.Glide;
import com.torlarel.app.customView.swipereveal.SwipeRevealLayout;
import com.torlarel.app.listItem.DiscountItem2;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.StatisticsData;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountItemViewHolder extends BaseViewHolder {
    public final DiscountItemBinding binding;
    public final SwipeStateHelper binderHelper;
    /**
     * At most one timer per holder; bind cancels it before replacing it, or when the new item
     * needs none.
     */
    public CountDownTimer expiryTimer;
    public final FeedActionListener listener;
    public final LocationManager locationManager;

    public static final int VIEW_TYPE = 0;

    public DiscountItemViewHolder(DiscountItemBinding discountItemBinding,
                                  SwipeStateHelper swipeStateHelper, FeedActionListener feedActionListener,
                                  LocationManager locationManager, NotificationRegistrar notificationRegistrar) {
        super((DiscountItem2) discountItemBinding.root);
        // Each check throws a NullPointerException naming the parameter if it is null;
        // feedActionListener is not checked and may be stored as null.
        Intrinsics.checkNotNullParameter(swipeStateHelper,
                "binderHelper");
        Intrinsics.checkNotNullParameter(locationManager,
                "locationManager");
        Intrinsics.checkNotNullParameter(notificationRegistrar,
                "rtService");
        this.binding = discountItemBinding;
        this.binderHelper = swipeStateHelper;
        this.listener = feedActionListener;
        this.locationManager = locationManager;
    }

    @Override // app.discounts.ui.BaseViewHolder
    public final void bind(Object obj) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) obj;
        SwipeStateHelper swipeStateHelper = this.binderHelper;
        SwipeRevealLayout swipeLayout = (SwipeRevealLayout) this.binding.swipeLayout;
        String id = feedItem.id;
        // Attach the swipe layout to this item's id and restore its saved swipe state
        if (swipeLayout.layoutCount < 2) {
            swipeLayout.requestLayout();
        }
        // A recycled layout may still be mapped under the previous item's id, so that entry is
        // dropped before the layout is mapped to the new id; values().remove drops only the first
        // matching entry.
        swipeStateHelper.layouts.values().remove(swipeLayout);
        swipeStateHelper.layouts.put(id, swipeLayout);
        // Stops any drag still running from the previous item before the saved state is applied.
        swipeLayout.aborted = true;
        swipeLayout.dragHelper.abort();
        swipeLayout.setDragStateChangeListener(new IndexedCallback(swipeStateHelper, id, swipeLayout, 22));
        // An id seen for the first time is recorded as state 0 and shown closed.
        if (!swipeStateHelper.states.containsKey(id)) {
            swipeStateHelper.states.put(id, 0);
            swipeLayout.close(false);
        } else {
            // A stored null would throw on unboxing. States 0, 1 and 4 show the row closed and any
            // other stored state opens it, so a stored 2 calls open(false).
            int state = (Integer) swipeStateHelper.states.get(id);
            if (state != 0 && state != 1 && state != 4) {
                swipeLayout.open(false);
            } else {
                swipeLayout.close(false);
            }
        }
        // Drag is locked only for ids held in lockedIds, and unlocked otherwise, so a recycled row
        // does not keep the previous item's lock.
        swipeLayout.setLockDrag(swipeStateHelper.lockedIds.contains(id));
        DiscountItem2 itemView = (DiscountItem2) this.binding.root;
        // Read once per bind and cast to float for bindDiscount; the timer reads the location
        // again when it fires.
        float latitude = (float) this.locationManager.getLatitude();
        float longitude = (float) this.locationManager.getLongitude();
        itemView.switchView = this.listener;
        // Color.parseColor throws IllegalArgumentException if primaryColor is not a color string
        // it can parse.
        itemView.progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
        // A null or empty banner URL clears any pending Glide load and the image, so a recycled
        // row never shows the previous item's banner.
        if (feedItem.discountData.getBannerURL() != null && !feedItem.discountData.getBannerURL().isEmpty()) {
            Glide.with(itemView.getContext()).load(feedItem.discountData.getBannerURL()).into(itemView.logoImage);
        } else {
            Glide.with(itemView.getContext()).clear(itemView.logoImage);
            itemView.logoImage.setImageResource(0);
        }
        // Description and fine print are rendered as HTML, so markup in them shows as styled text.
        itemView.subtitleText.setText(Html.fromHtml(feedItem.discountData.getDescription()));
        itemView.addressText.setText(Html.fromHtml(feedItem.discountData.getFinePrintText()));
        itemView.bindDiscount(feedItem, latitude, longitude);
        // An empty headline hides the title entirely instead of leaving a blank line.
        if (feedItem.discountData.getHeadline().isEmpty()) {
            itemView.titleText.setVisibility(View.GONE);
        } else {
            itemView.titleText.setVisibility(View.VISIBLE);
            itemView.titleText.setText(feedItem.discountData.getHeadline());
        }
        itemView.tagsView.setVisibility(View.INVISIBLE);
        // Only redeemed items fade the redeem card to full opacity over 600 ms, tinted with the
        // primary color.
        if (feedItem.discountData.redeemed) {
            itemView.redeemCard.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
            itemView.redeemCard.animate().alpha(1.0F).setDuration(600L).setListener(new ContentFadeListener(itemView));
        }
        // One timestamp feeds both calls, so the lock state and the next event time are judged at
        // the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        StatisticsData statisticsData = feedItem.discountData.getStatisticsData();
        int lockedOutFromTimeState = statisticsData.getLockedOutFromTimeState(currentTimeMillis);
        long nextEventTime = statisticsData.getNextEventTime(currentTimeMillis);
        // Refresh the item when its next event arrives; in state 2 only if that is at most a week away
        if (nextEventTime > currentTimeMillis && (lockedOutFromTimeState != 2
                || TimeUnit.MILLISECONDS.toDays(nextEventTime - currentTimeMillis) <= 7L)) {
            CountDownTimer timer = this.expiryTimer;
            if (timer != null) {
                timer.cancel();
            }
            // The remaining time is taken from a fresh clock read. If the event is 90 000 ms away
            // at the first read, the timer gets slightly less than that.
            long remaining = nextEventTime - System.currentTimeMillis();
            // CountDownTimer.start returns the timer itself, so the started timer is what gets
            // stored.
            this.expiryTimer = new ExpiryCountDownTimer2(this, feedItem, remaining).start();
        } else if (this.expiryTimer != null) {
            // This item sets no timer, so the one started for the previous item must not fire.
            this.expiryTimer.cancel();
        }
    }
}
