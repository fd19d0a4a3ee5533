package app.discounts.feed;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.discounts.listener.FeedActionListener;
import app.store.CrashTokenStore;

/**
 * Counts down once per second toward a scratch card's start or end time, with times in seconds.
 * Built without a scratch card (the status card's countdown), it ticks once per second, writing
 * the remaining time into the owner's countdown text, and tells the listener when time runs out.
 */
public final class ExpiryCountDownTimer extends CountDownTimer {
    public final long startTime;
    public final long currentTime;
    public final long endTime;
    public final ScratchCardViewHolder holder;
    public final TextView countdownText;
    public final FeedActionListener listener;

    public ExpiryCountDownTimer(long startTime, long currentTime, long endTime,
                                 ScratchCardViewHolder holder, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.startTime = startTime;
        this.currentTime = currentTime;
        this.endTime = endTime;
        this.holder = holder;
        this.countdownText = null;
        this.listener = null;
    }

    public ExpiryCountDownTimer(long millisInFuture, TextView countdownText, FeedActionListener listener) {
        // 1000 ms interval: onTick fires about once per second until millisInFuture elapses.
        super(millisInFuture, 1000L);
        this.startTime = 0L;
        this.currentTime = 0L;
        this.endTime = 0L;
        this.holder = null;
        this.countdownText = countdownText;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (holder == null) {
            countdownText.setText(CrashTokenStore.formatTime(millisUntilFinished));
            return;
        }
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
        FeedActionListener feedActionListener = holder != null ? holder.listener : this.listener;
        if (feedActionListener != null) {
            feedActionListener.onReload();
        }
    }
}
