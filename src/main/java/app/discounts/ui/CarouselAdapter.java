/*
 * Feeds the child items of one carousel feed item to a RecyclerView. Each child becomes either a
 * single-item tile (type 26) or a special-content tile (type 8), and both are built with the
 * carousel's column count. In auto mode the adapter reports an effectively endless count. Both
 * getItemViewType and onBindViewHolder reduce the position modulo the real child count, so they
 * always agree on which child a position means.
 */
package app.discounts.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.discounts.listener.FeedActionListener;

import app.ui.binding.RowBinding;
import app.ui.binding.SpecialItemBinding;

import com.google.android.gms.internal.measurement.StringConcat;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.activity.NavigationActionHandler;
import com.torlarel.app.model.DiscountsFeedResponse;

import app.discounts.feed.SingleItemViewHolder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewBinder;

public final class CarouselAdapter extends RecyclerView.Adapter {

    /**
     * The carousel item: carouselItems holds the children, and carouselInfo gives the mode and
     * columns. carouselInfo is read unchecked whenever the list is non-empty, so it must be
     * present then.
     */
    public final DiscountsFeedResponse.FeedItem feed;
    /**
     * Passed to each special-content holder, whose click listeners route taps to it.
     */
    public final NavigationActionHandler listener;
    /**
     * Passed only to single-item holders.
     */
    public final FeedActionListener callback;

    public CarouselAdapter(DiscountsFeedResponse.FeedItem feedItem, NavigationActionHandler navigationActionHandler, FeedActionListener feedActionListener) {
        this.feed = feedItem;
        this.listener = navigationActionHandler;
        this.callback = feedActionListener;
    }

    @Override
    public final int getItemCount() {

        DiscountsFeedResponse.FeedItem feedItem = this.feed;

        // Null or empty children give zero rows before carouselInfo is read, so an empty carousel
        // never reaches the auto check.
        if (feedItem.carouselItems == null || feedItem.carouselItems.isEmpty()) {
            return 0;
        }
        // An "auto" carousel scrolls endlessly; positions wrap around the real items.
        if (Intrinsics.areEqual(feedItem.carouselInfo.carouselFunction, "auto")) {
            return Integer.MAX_VALUE;
        }
        return feedItem.carouselItems.size();
    }

    @Override
    public final int getItemViewType(int i) {

        DiscountsFeedResponse.FeedItem feedItem = this.feed;

        if (Intrinsics.areEqual(feedItem.carouselInfo.carouselFunction, "auto")) {
            // Example: with 3 children, position 7 maps to 7 % 3 = 1, the second child.
            i %= feedItem.carouselItems.size();
        }

        DiscountsFeedResponse.FeedItem feedItem2 = (DiscountsFeedResponse.FeedItem) feedItem.carouselItems.get(i);
        // A null child has no type, so it gets 8; it is later created as a special-content holder
        // but left unbound.
        return Intrinsics.areEqual(feedItem2 != null ? feedItem2.type : null, "single_item") ? 26 : 8;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder feedViewHolderBase, int i) {

        DiscountsFeedResponse.FeedItem feedItem = this.feed;
        if (Intrinsics.areEqual(feedItem.carouselInfo.carouselFunction, "auto")) {
            i %= feedItem.carouselItems.size();
        }

        Object obj = feedItem.carouselItems.get(i);
        // A null child (type 8) binds nothing and its tile is left blank, also when the holder
        // showed another child before.
        feedViewHolderBase.itemView.setVisibility(obj == null ? View.INVISIBLE : View.VISIBLE);
        if (obj == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        ((BaseViewHolder) feedViewHolderBase).bind(obj);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        DiscountsFeedResponse.FeedItem feedItem = this.feed;

        // Type 26 builds a single-item holder from a freshly inflated layout, looking up each
        // required child view in turn; the first missing one stops the chain.
        if (i == 26) {
            int i2 = SingleItemViewHolder.ZERO;
            Number number = feedItem.carouselInfo.columns;
            Intrinsics.checkNotNullExpressionValue(number, "columns");
            int iIntValue = number.intValue();
            View viewU = StringConcat.inflate(viewGroup, 2131558729, viewGroup, false);
            // i3 tracks which ID is being looked up, so the exception below can name the first
            // view that was not found.
            int i3 = 2131362091;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findViewByIdDeep(viewU, 2131362091);
            if (constraintLayout != null) {
                i3 = 2131362493;
                ImageView imageView = (ImageView) ViewBinder.findViewByIdDeep(viewU, 2131362493);
                if (imageView != null) {
                    i3 = 2131362518;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBinder.findViewByIdDeep(viewU, 2131362518);
                    if (shapeableImageView != null) {
                        i3 = 2131363021;
                        TextView textView = (TextView) ViewBinder.findViewByIdDeep(viewU, 2131363021);
                        if (textView != null) {
                            i3 = 2131363235;
                            TextView textView2 = (TextView) ViewBinder.findViewByIdDeep(viewU, 2131363235);
                            if (textView2 != null) {
                                // The root must be a FrameLayout for this cast; the holder also
                                // receives the feed action callback and the carousel's column
                                // count.
                                return new SingleItemViewHolder(new RowBinding((ViewGroup) (FrameLayout) viewU, (View) constraintLayout, imageView, (View) shapeableImageView, textView, textView2, 13), this.callback, iIntValue);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the ID held in i3
            // into the name used in the message.
            String strResourceName = viewU.getResources().getResourceName(i3);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
        }
        // Every type other than 26, including 8 for null children, gets a special-content holder.
        int i8 = SpecialContentViewHolder.DEFAULT_VIEW_TYPE;
        Number number2 = feedItem.carouselInfo.columns;
        Intrinsics.checkNotNullExpressionValue(number2, "columns");
        int iIntValue2 = number2.intValue();

        SpecialItemBinding specialItemBinding1 = SpecialItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new SpecialContentViewHolder(specialItemBinding1, this.listener, iIntValue2);
    }
}
