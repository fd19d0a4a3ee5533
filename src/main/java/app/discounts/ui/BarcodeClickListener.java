/*
 * Routes a tap on a barcode card's offers header or bank-account row to the holder's
 * FeedActionListener, passing either the barcode's applied offers or its linked bank account. A
 * null listener makes the tap do nothing, and a null barcode sends null.
 */
package app.discounts.ui;

import android.view.View;

import app.discounts.listener.FeedActionListener;

import com.torlarel.app.feed.model.Barcode;

public final class BarcodeClickListener implements View.OnClickListener {
    // 0 opens the applied offers, any other value the linked bank account
    public final int kind;
    public final BarcodeViewHolder holder;
    public final Barcode barcode;

    public BarcodeClickListener(BarcodeViewHolder holder, Barcode barcode, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.barcode = barcode;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // The listener is read from the holder when the tap happens, not when this
                    // object is built.
                    FeedActionListener listener = holder.listener;
                    if (listener != null) {
                        Barcode barcode = this.barcode;
                        listener.onRouteClick(barcode != null ? barcode.getOffersApplied() : null);
                    }
                    return;
                }
            default:
                {
                    FeedActionListener listener = holder.listener;
                    if (listener != null) {
                        Barcode barcode = this.barcode;
                        listener.onRouteClick(barcode != null ? barcode.getLinkBankAccount() : null);
                    }
                    return;
                }
        }
    }
}
