/*
 * Binds a scratch-card feed item and drives its countdown. Start, end and current times are
 * compared in seconds, and the card's window decides whether the progress view, main button,
 * secondary button and expiry label show. Each bind cancels the timer held in countDownTimer and
 * may start a new ExpiryCountDownTimer, which writes the remaining time into binding.listView
 * every second and asks the listener to reload when it ends.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.AppRoutes;
import app.discounts.ui.BaseViewHolder;
import java.util.concurrent.TimeUnit;
import app.discounts.listener.FeedActionListener;
import app.ui.binding.HeaderBinding;
import app.util.TimeUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torlarel.app.feed.model.ScratchCard;
import com.torlarel.app.feed.model.SecondaryButton;
import com.torlarel.app.feed.model.Statistics;
import com.torlarel.app.fragment.SwitchClickListener;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class ScratchCardViewHolder extends BaseViewHolder {
    public static final int FLAG_NONE;
    /**
     * Holds the timer started by the latest bind, so the next bind on this reused holder can
     * cancel it before the old countdown writes into views now showing another card.
     */
    public CountDownTimer countDownTimer;
    public final HeaderBinding binding;
    public final FeedActionListener listener;

    static {
        FLAG_NONE = 0;
    }

    public ScratchCardViewHolder(HeaderBinding binding, FeedActionListener listener) {
        super((FrameLayout) binding.rootLayout);
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(Object item) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) item;
        ScratchCard scratchCard = feedItem.scratchCard;

        Statistics stats = scratchCard.getStatistics();
        // The wall clock is cut to whole seconds to match the statistics times, which the
        // comparisons below treat as seconds.
        long currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        long startTime = stats.getStartTime();
        long endTime = stats.getEndTime();

        binding.subtitleText.setOnClickListener
                (new SwitchClickListener(this, 13, scratchCard));

        RequestBuilder<Drawable> request = Glide.with(itemView).load(scratchCard.getImageUrl());
        request.into((ImageView) binding.imageView);

        ((TextView) binding.actionView).setText(scratchCard.getSubject());
        ((TextView) binding.iconView).setText(scratchCard.getFinePrint());

        ColorStateList primaryColorTint = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor));
        TextView button = binding.subtitleText;
        button.setBackgroundTintList(primaryColorTint);
        button.setText(scratchCard.getButton());

        TextView textView = (TextView) binding.footerView;
        textView.setText(scratchCard.getStatistics().getTagText());
        int footerVisibility;
        if (scratchCard.getStatistics().getTagText() != null) {
            footerVisibility = View.VISIBLE;
        } else {
            footerVisibility = View.GONE;
        }
        textView.setVisibility(footerVisibility);

        // ==================================================================
        // Visibility Controls for Button and Views
        // the progress view appears once the start time is reached,
        // the button is hidden once the end time has passed
        View progressView = binding.progressView;
        progressView.setVisibility(currentTime >= startTime ? View.VISIBLE : View.INVISIBLE);
        // The button is hidden once the end time has passed, unless both times are -1; for example
        // start -1, end -1 and now 1000 keep the button visible.
        button.setVisibility(endTime <= currentTime && (startTime != -1L || endTime != -1L) ? View.GONE : View.VISIBLE);
        button.setClickable(scratchCard.getActive());
        // An inactive card keeps the button visible but unclickable at half opacity.
        float alpha = scratchCard.getActive() ? 1.0F : 0.5F;
        button.setAlpha(alpha);

        // ==================================================================
        // Secondary Button
        // Show the linked button only if the above start and expiry time condition meets and if there is data to display for the linked button
        if (button.getVisibility() == View.VISIBLE) {
            TextView linkedButton = binding.titleText;
            linkedButton.setVisibility(scratchCard.getSecondaryButton() != null ? View.VISIBLE : View.GONE);

            ColorStateList linkedTint = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor));
            linkedButton.setBackgroundTintList(linkedTint);
            SecondaryButton secondaryButton = scratchCard.getSecondaryButton();
            linkedButton.setText(secondaryButton != null ? secondaryButton.getButton() : null);

            SecondaryButton secondaryButton2 = scratchCard.getSecondaryButton();
            linkedButton.setClickable(secondaryButton2 != null && secondaryButton2.getActive());

            SecondaryButton secondaryButton3 = scratchCard.getSecondaryButton();
            float linkedAlpha = (secondaryButton3 != null && secondaryButton3.getActive()) ? 1.0F : 0.5F;

            linkedButton.setAlpha(linkedAlpha);
        }

        // ==================================================================
        // Manage visibility condition for `Expires In` text
        int expiryVisibility = (startTime == -1L && endTime == -1L) ? View.GONE : View.VISIBLE;
        ((TextView) binding.listView).setVisibility(expiryVisibility);

        // ==================================================================
        // TIMER
        long timerDestination = -1;

        // Inside the window the countdown targets the end; for example start 1000, end 4600 and
        // now 2000 count 2600 s, passed on as 2,600,000 ms with an "Expires in" label.
        if (startTime <= currentTime && currentTime < endTime) {
            timerDestination = endTime;
        } else if (currentTime >= startTime && startTime >= endTime) {
            timerDestination = -1;

        } else {
            // Before the start time, the countdown targets the start and the label reads
            // "Available in".
            timerDestination = startTime;
        }

        CountDownTimer timer = countDownTimer;
        // Cancelling first keeps at most one running timer per holder; when no new timer starts,
        // the field still points at the cancelled one, and cancelling it again on a later bind has
        // no further effect.
        if (timer != null) {
            timer.cancel();
        }

        if (timerDestination != -1) {
            long timeDifferenceSeconds = timerDestination - currentTime;
            long timeDifferenceSecondsLong = TimeUnit.SECONDS.toMillis(timeDifferenceSeconds);
            // CountDownTimer.start returns the timer itself, so the stored value is the started
            // instance.
            countDownTimer = new ExpiryCountDownTimer(startTime, currentTime, endTime, this, timeDifferenceSecondsLong).start();
        }
    }
}
