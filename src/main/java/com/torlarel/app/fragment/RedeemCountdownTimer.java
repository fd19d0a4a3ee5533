/*
 * Counts down a redeem window in one-second ticks for a DiscountDetailsFragment. Each tick formats
 * the remaining milliseconds with TagsView.formatTimeLeft using formatOption and posts a
 * TaskRunnable with code 18 to the caption view; at the end the caption is hidden and the first
 * button is dimmed to half opacity and disabled.
 */
package com.torlarel.app.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import com.torlarel.app.customView.TagsView;

import app.ui.binding.FormBinding;
import app.task.TaskRunnable;

public final class RedeemCountdownTimer extends CountDownTimer {
    public final DiscountDetailsFragment fragment;
    public final boolean formatOption;

    public RedeemCountdownTimer(DiscountDetailsFragment discountDetailsFragment, long j, boolean z) {
        super(j, 1000L);
        this.fragment = discountDetailsFragment;
        this.formatOption = z;
    }

    @Override
    public final void onFinish() {
        DiscountDetailsFragment discountDetailsFragment = this.fragment;
        // The timer can keep running after the fragment is detached, so nothing is touched then.
        if (!discountDetailsFragment.isAdded()) {
            return;
        }
        FormBinding formBinding = discountDetailsFragment.binding;
        // A null binding means there is no view to update.
        if (formBinding != null) {
            // INVISIBLE keeps the caption's space so the layout does not shift.
            formBinding.captionView.setVisibility(View.INVISIBLE);
            ((Button) formBinding.firstButton).setAlpha(0.5f);
            ((Button) formBinding.firstButton).setEnabled(false);
        }
    }

    @Override
    public final void onTick(final long j) {
        final String formatTimeLeft = TagsView.formatTimeLeft(formatOption, j);
        final DiscountDetailsFragment discountDetailsFragment = fragment;
        if (!discountDetailsFragment.isAdded()) {
            return;
        }
        FormBinding formBinding = discountDetailsFragment.binding;
        // The update is posted so the text is set on the view's own thread queue.
        if (formBinding != null) {
            formBinding.captionView.post(new TaskRunnable(this, 18, formatTimeLeft));
        }
    }
}
