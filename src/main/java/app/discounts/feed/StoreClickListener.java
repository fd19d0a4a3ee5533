/*
 * Handles two store click cases selected by constructor overload. Passing (details, holder) gives
 * type 0, which opens the dialer with the store's raw phone number. Passing (holder, details)
 * gives type 1, which forwards the details to the holder's listener. type is final, so each
 * instance keeps a single behavior.
 */
package app.discounts.feed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.discounts.listener.FeedActionListener;
import com.torlarel.app.feed.model.StoreDetails;

public final class StoreClickListener implements View.OnClickListener {
    public final int type;
    public final StoreDetails storeDetails;
    public final StoreViewHolder viewHolder;

    public StoreClickListener(StoreDetails storeDetails, StoreViewHolder storeViewHolder) {
        this.type = 0;
        this.storeDetails = storeDetails;
        this.viewHolder = storeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        StoreViewHolder storeViewHolder = this.viewHolder;
        StoreDetails storeDetails = this.storeDetails;
        switch (type) {
            case 0:
                // ACTION_DIAL only opens the dialer prefilled with a tel: URI; it does not place
                // the call. The phone number is read at click time, not at bind.
                storeViewHolder.binding.getRoot().getContext().startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", storeDetails.getStore().getLocationData().getRaw_phone(), (String) null)), null);
                return;
            default:
                // Any type other than 0 lands here. A null listener makes the click do nothing.
                FeedActionListener feedActionListener = storeViewHolder.listener;
                if (feedActionListener != null) {
                    feedActionListener.onStoreDetails(storeDetails);
                    return;
                }
                return;
        }
    }

    /**
     * The argument order alone selects type 1; the field values are otherwise identical to the
     * other constructor.
     */
    public StoreClickListener(StoreViewHolder storeViewHolder, StoreDetails storeDetails) {
        this.type = 1;
        this.viewHolder = storeViewHolder;
        this.storeDetails = storeDetails;
    }
}
