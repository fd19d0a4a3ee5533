/*
 * Routes taps on the scan-to-pay link text (kind 0) or on the prompt card (kind 1) to the holder's
 * FeedActionListener, passing the ScanToPay object. Both kinds make the same call, and nothing
 * happens when the listener is null.
 */
package app.discounts.ui;

import android.view.View;

import app.discounts.listener.FeedActionListener;

import com.torlarel.app.feed.model.ScanToPay;

public final class ScanToPayClickListener implements View.OnClickListener {
    public final int kind;
    public final BarcodeViewHolder holder;
    /**
     * BarcodeViewHolder never passes null here, because it substitutes an empty object for a
     * missing one.
     */
    public final ScanToPay pay;

    public ScanToPayClickListener(BarcodeViewHolder holder, ScanToPay pay, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.pay = pay;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    FeedActionListener listener = holder.listener;
                    if (listener != null) {
                        listener.onRouteClick(pay);
                    }
                    return;
                }
            default:
                {
                    FeedActionListener listener = holder.listener;
                    if (listener != null) {
                        listener.onRouteClick(pay);
                    }
                    return;
                }
        }
    }
}
