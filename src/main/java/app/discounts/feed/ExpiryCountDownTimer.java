package app.discounts.feed;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.listeners.FeedActionListener;
import app.store.CrashTokenStore;

/**
 * Counts down once per second toward a scratch card's start or end time, with times in seconds.
 */
public final class ExpiryCountDownTimer extends CountDownTimer {
    public final long startTime;
    public final long currentTime;
    public final long endTime;
    public final ScratchCardViewHolder holder;

    public ExpiryCountDownTimer(long startTime, long currentTime, long endTime,
                                 ScratchCardViewHolder holder, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.startTime = startTime;
        this.currentTime = currentTime;
        this.endTime = endTime;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String prefix = "Available in";
        // Same window test as ScratchCardViewHolder: strictly after start and before end means the
        // card is live, so the label reads "Expires".
        if ((startTime + 1) <= currentTime && currentTime < endTime) {
            prefix = "Expires in";
        }
        ((TextView) holder.binding.listView)
                .setText(prefix + " " + CrashTokenStore.formatTime(millisUntilFinished));
    }

    /**
     * Lets the feed refresh when a boundary is reached, for example to move from "Available" to
     * "Expires".
     */
    @Override
    public void onFinish() {
        FeedActionListener feedActionListener = holder.listener;
        if (feedActionListener != null) {
            feedActionListener.onTimerFinished();
        }
    }
}
