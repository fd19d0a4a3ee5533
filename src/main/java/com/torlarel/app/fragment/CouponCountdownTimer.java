package com.torlarel.app.fragment;

import android.os.CountDownTimer;
import android.view.View;

import com.torlarel.app.customView.TagsView;

/**
 * Counts down to the offer's next event on the offer details screen (DiscountDetailsFragment),
 * once a second, rewriting the caption with the time left in the pending or the available wording;
 * at the end the caption is hidden, as onViewCreated does when no event lies ahead.
 */
public final class CouponCountdownTimer extends CountDownTimer {
    public final DiscountDetailsFragment fragment;
    public final boolean pending;

    public CouponCountdownTimer(DiscountDetailsFragment fragment, long millisInFuture, boolean pending) {
        super(millisInFuture, 1000L);
        this.fragment = fragment;
        this.pending = pending;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.isAdded() && fragment.binding != null) {
            fragment.binding.captionView.setText(TagsView.formatTimeLeft(pending, millisUntilFinished));
        }
    }

    @Override
    public void onFinish() {
        if (fragment.isAdded() && fragment.binding != null) {
            fragment.binding.captionView.setVisibility(View.GONE);
        }
    }
}
