package app.discounts.feed;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.discounts.listener.FeedActionListener;
import app.util.CrashTokenStore;

/**
 * Ticks once per second, writing the remaining time into the owner's countdown text, and tells the
 * listener when time runs out.
 */
public final class ExpiryCountdownTimer extends CountDownTimer {
    public final CountdownViewHolder owner;

    public ExpiryCountdownTimer(long millisInFuture, CountdownViewHolder countdownViewHolder) {
        // 1000 ms interval: onTick fires about once per second until millisInFuture elapses.
        super(millisInFuture, 1000L);
        this.owner = countdownViewHolder;
    }

    @Override
    public void onFinish() {
        FeedActionListener feedActionListener = this.owner.listener;
        if (feedActionListener != null) {
            feedActionListener.onCountdownFinished();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ((TextView) this.owner.binding.countdownText).setText(CrashTokenStore.formatCountdown(millisUntilFinished));
    }
}
