/*
 * Counts down to a discount's next event and then rebinds that discount into its holder's
 * DiscountItem2, using the holder's location read when the timer finishes.
 */
package app.discounts.feed;

import android.os.CountDownTimer;

import com.torlarel.app.listItem.DiscountItem2;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class ExpiryCountDownTimer2 extends CountDownTimer {
    public final DiscountItemViewHolder holder;
    public final DiscountsFeedResponse.FeedItem item;

    public ExpiryCountDownTimer2(DiscountItemViewHolder discountItemViewHolder, DiscountsFeedResponse.FeedItem feedItem, long millisInFuture) {
        // Ticks every 1000 ms, but onTick does nothing, so only onFinish has an effect.
        super(millisInFuture, 1000L);
        this.holder = discountItemViewHolder;
        this.item = feedItem;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        ((DiscountItem2) this.holder.binding.root).bindDiscount(this.item, (float) this.holder.locationManager.getLatitude(), (float) this.holder.locationManager.getLongitude());
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
    }
}
