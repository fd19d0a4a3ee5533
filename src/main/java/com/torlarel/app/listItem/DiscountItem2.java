/*
 * Shows one discount feed entry as a swipeable list row and decides whether that entry can be
 * redeemed. After inflation, onFinishInflate takes every child view from the generated binding.
 * bindDiscount then reads the entry's statistics and the given coordinates, sets the row's
 * opacity, swipe lock and click listeners, and passes the blocked and closed flags it works out to
 * the redeem card's listener. showLocationDialog builds a warning dialog for an entry and wires
 * its buttons back to this row. Both methods depend on the fields set in onFinishInflate and on
 * the shared colors and store in AppRoutes.
 */
package com.torlarel.app.listItem;

import app.core.AppRoutes;
import app.core.DismissDialogListener;

import app.list2.ItemClickListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torlarel.app.R;
import com.torlarel.app.customView.TagsView;
import com.torlarel.app.customView.swipereveal.SwipeRevealLayout;
import com.torlarel.app.fragment.SwitchClickListener;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.StatisticsData;

import runnables.MultiTaskRunnable;

import app.ui.binding.DiscountItemBinding;
import app.ui.binding.ListBinding;

import app.discounts.listener.FeedActionListener;

import listeners.DiscountCardClickListener;
import listeners.NoOpClickListener;

public class DiscountItem2 extends FrameLayout {
    public FeedActionListener switchView;
    public final LayoutInflater inflater;
    public ImageView logoImage;
    public TextView titleText, subtitleText, distanceText;
    public TextView addressText;
    public ProgressBar progressBar;
    public CardView redeemCard, actionCard;
    public TagsView tagsView;
    public SwipeRevealLayout swipeLayout;
    public FrameLayout contentFrame;


    public DiscountItem2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflater = LayoutInflater.from(context);
    }

    /**
     * The dialog is shown before its views are looked up. The card then animates its translationY
     * from 100 to -50, then 25, then 0 pixels over 800 ms while its alpha rises from 0 to 1 in 300
     * ms. AppRoutes.currentStore must already hold location data, and primaryColor must be a
     * string Color.parseColor accepts, such as "#1E88E5", or the call throws.
     */
    public final void showLocationDialog(final DiscountsFeedResponse.FeedItem discountItem, String message) {
        final Dialog dialog = new Dialog(getContext(), R.style.AppTheme);
        dialog.setContentView(R.layout.dialog_location_warning);
        dialog.show();

        View currentLocation = dialog.findViewById(R.id.current_location_value_layout);
        TextView currentLocationTextView = currentLocation.findViewById(R.id.current_location_value);
        currentLocationTextView.setText(AppRoutes.currentStore.getLocationData().getAddress());
        final CardView dialogCard = dialog.findViewById(R.id.dialog_location_warning_card_view);

        ObjectAnimator dialogCardAnimator = ObjectAnimator.ofFloat(dialogCard, "translationY", 100f, -50f, 25f,0f);
        dialogCardAnimator.setDuration(800);
        dialogCardAnimator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator fadeAnim = ObjectAnimator.ofFloat(dialogCard, "alpha", 0f, 1f);
        fadeAnim.setDuration(300);

        // play(...).with(...) starts both animators together, so the fade is done while the card
        // is still moving.
        animatorSet.play(dialogCardAnimator).with(fadeAnim);
        animatorSet.start();

        LinearLayout contentLayout = dialog.findViewById(R.id.dialog_location_warning_content_layout);

        Animation slide_up = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_out);
        slide_up.setDuration(300);
        contentLayout.startAnimation(slide_up);
        // One Animation instance is started on both views, so they share its timing.
        currentLocation.startAnimation(slide_up);

        ImageView warningImage = dialog.findViewById(R.id.dialog_location_warning_image);
        warningImage.setColorFilter(Color.parseColor(AppRoutes.primaryColor));

        TextView messageText = dialog.findViewById(R.id.dialog_location_warning_message_text);
        messageText.setText(message);

        Button redeemButton = dialog.findViewById(R.id.dialog_location_warning_redeem_button);
        Button cancelButton = dialog.findViewById(R.id.dialog_location_warning_cancel_button);

        redeemButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));

        // The redeem listener receives this row, the dialog and the entry, while the cancel
        // listener receives only the dialog.
        redeemButton.setOnClickListener(new ItemClickListener(this, dialog, discountItem, 7));

        cancelButton.setOnClickListener(new DismissDialogListener(dialog, 8));
    }

    /**
     * With no statistics, or a stop time (getConvertedStop other than -1) less than 1000 ms ahead,
     * the row is dimmed to half opacity, its swipe is locked, the action card does nothing and the
     * row counts as blocked. Otherwise the row is live, and it is blocked when expired, not in
     * time state 2, or outside its redeemable area while not online-only.
     */
    public final void bindDiscount(final DiscountsFeedResponse.FeedItem discountItem, float longitude, float latitude) {
        boolean blocked = false, closed = false;

        final StatisticsData statisticsData = discountItem.discountData.getStatisticsData();

        // Example: a stop 500 ms from now gives 500 < 1000 and takes this branch, and a stop
        // already passed gives a negative difference and does too.
        if (statisticsData == null || (statisticsData.getConvertedStop() != -1 && statisticsData.getConvertedStop() - System.currentTimeMillis() < 1000)) {
            setAlpha(0.5f);
            swipeLayout.setLockDrag(true);
            View.OnClickListener click = new NoOpClickListener(0);
            actionCard.setOnClickListener(click);

            blocked = true;
        } else {
            setAlpha(1f);
            swipeLayout.setLockDrag(false);

            final long currentTime = System.currentTimeMillis();

            boolean expired = statisticsData.isLockedOutFromUse();
            boolean open = statisticsData.getLockedOutFromTimeState(currentTime) == 2;
            boolean geoLocked = (!discountItem.discountData.isRedeemableGeo(longitude, latitude) && !discountItem.discountData.isOnlineOnly());

            boolean locked = expired || !open || geoLocked;

            // && binds tighter than ||, so geoLocked alone sets closed, while expiry or a non-open
            // state also needs a next event time above 0. Each case that sets closed also sets
            // locked, so closed is never true without blocked.
            if ((!open || expired) && statisticsData.getNextEventTime(currentTime) > 0 || geoLocked) {
                closed = true;
            }

            View.OnClickListener click = new SwitchClickListener(this, 20, discountItem);
            actionCard.setOnClickListener(click);

            blocked = locked;
        }




        // This runs after either branch, so the card takes the primary color whether or not the
        // row is blocked.
        this.redeemCard.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));

        post(new MultiTaskRunnable(14, this));


        final boolean finalBlocked = blocked, finalClosed = closed;

        redeemCard.setOnClickListener(new DiscountCardClickListener(this, finalBlocked, finalClosed, discountItem));

        tagsView.bindStatistics(statisticsData);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        DiscountItemBinding ui = DiscountItemBinding.bind(this);
        logoImage = ui.imageView;
        titleText = ui.titleText;
        ListBinding ui2 = (ListBinding) ui.discountInfo;
        Object timeView = ui2.extraView;
        subtitleText = (TextView) ui2.contentView;
        tagsView = (TagsView) ui2.rootGroup;
        distanceText = (TextView) ui.tabLayout;
        redeemCard = (CardView) ui.contentLayout;
        actionCard = (CardView) ui.cardView;
        swipeLayout = (SwipeRevealLayout) ui.swipeLayout;
        progressBar = (ProgressBar) ui.progressBar;
        addressText = (TextView) ui.divider;
        contentFrame = (FrameLayout) ui.progressLayout;
    }

    public static final int DEFAULT_FLAGS = 0;
}
