/*
 * Receives an icon loaded by Glide for a TextViewHolder and places it according to the element's
 * font size. It colours the icon with the same rule as the title: the element's tint colour, or
 * AppRoutes.primaryColor when that is null.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarel.app.model.DiscountsFeedResponse;
import app.core.AppRoutes;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class IconTarget extends CustomTarget<Drawable> {
    public final DiscountsFeedResponse.FeedItem item;
    public final TextViewHolder owner;

    public IconTarget(DiscountsFeedResponse.FeedItem item, TextViewHolder owner) {
        this.item = item;
        this.owner = owner;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {}

    // Small items show the tinted icon beside the title, others place it above the text.
    @Override
    public void onResourceReady(Drawable loaded, Transition<? super Drawable> transition) {
        Drawable resource = (Drawable) loaded;
        final DiscountsFeedResponse.FeedItem item = this.item;
        final TextViewHolder owner = this.owner;
        // Intrinsics.areEqual is null-safe, so a null font size counts as not small.
        if (Intrinsics.areEqual(item.element.getFontSize(), "small")) {
            final String tintColor = item.element.getTintColor();
            resource.setColorFilter(new PorterDuffColorFilter(Color.parseColor(tintColor == null ? AppRoutes.primaryColor : tintColor), PorterDuff.Mode.SRC_IN));
            ((ImageView) owner.binding.contentView).setImageDrawable(resource);
        }
        else {
            ((TextView) owner.binding.extraView).setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null);
        }
        // After either branch, every non-null compound drawable on the title is tinted with the
        // same colour; for sizes other than small this includes the icon just set on top.
        for (Drawable compoundDrawable : ((TextView) owner.binding.extraView).getCompoundDrawables()) {
            if (compoundDrawable != null) {
                String tint = item.element.getTintColor();
                compoundDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(tint == null ? AppRoutes.primaryColor : tint), PorterDuff.Mode.SRC_IN));
            }
        }
    }
}
