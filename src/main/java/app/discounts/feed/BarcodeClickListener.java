/*
 * Click handler that passes a barcode to the feed's action listener, reached through the view
 * holder it was built with; the holder and the barcode are fixed at construction and read again on
 * each click.
 */
package app.discounts.feed;

import android.view.View;

import app.discounts.listener.FeedActionListener;

import com.torlarel.app.feed.model.SimpleBarcode;

public final class BarcodeClickListener implements View.OnClickListener {
    public final int kind;
    public final BarcodeViewHolder local;
    public final SimpleBarcode remote;

    public BarcodeClickListener(BarcodeViewHolder viewHolder, SimpleBarcode barcode, int type) {
        this.kind = type;
        this.local = viewHolder;
        this.remote = barcode;
    }
    @Override
    public void onClick(View v) {
        // Whatever kind holds, the click calls onRouteClick with remote on the holder's listener;
        // a null listener makes the click do nothing.
        switch (kind) {
            case 0: {
                FeedActionListener localVar = local.listener;
                if (localVar != null) {
                    localVar.onRouteClick(remote);
                }
                break;
            }
            default: {
                FeedActionListener localVar = local.listener;
                if (localVar != null) {
                    localVar.onRouteClick(remote);
                }
                break;
            }
        }
    }
}
