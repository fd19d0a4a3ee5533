package app.discounts.feed;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.discounts.listener.FeedActionListener;
import app.store.CrashTokenStore;

/**
 * Counts down once per second toward a scratch card's start or end time, with times in seconds.
 * Built for the status card (its owner, no scratch card), the countdown:
 * Ticks once per second, writing the remaining time into the owner's countdown text, and tells the
 * listener when time runs out.
 */
public final class ExpiryCountDownTimer extends CountDownTimer {
    public final long startTime;
    public final long currentTime;
    public final long endTime;
    public final ScratchCardViewHolder holder;
    public final StatusCardBinder owner;

    public ExpiryCountDownTimer(long startTime, long currentTime, long endTime,
                                 ScratchCardViewHolder holder, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.startTime = startTime;
        this.currentTime = currentTime;
        this.endTime = endTime;
        this.holder = holder;
        this.owner = null;
    }

    public ExpiryCountDownTimer(long millisInFuture, StatusCardBinder countdownViewHolder) {
        // 1000 ms interval: onTick fires about once per second until millisInFuture elapses.
        super(millisInFuture, 1000L);
        this.startTime = 0L;
        this.currentTime = 0L;
        this.endTime = 0L;
        this.holder = null;
        this.owner = countdownViewHolder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (holder == null) {
            ((TextView) this.owner.binding.container).setText(CrashTokenStore.formatTime(millisUntilFinished));
            return;
        }
        String prefix = "Available in";
        // Same window test as ScratchCardViewHolder: at or after start and before end means the
        // card is live, so the label reads "Expires".
        if (startTime <= currentTime && currentTime < endTime) {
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
        if (holder == null) {
            FeedActionListener feedActionListener = this.owner.actionListener;
            if (feedActionListener != null) {
                feedActionListener.onReload();
            }
            return;
        }
        FeedActionListener feedActionListener = holder.listener;
        if (feedActionListener != null) {
            feedActionListener.onReload();
        }
    }
}
