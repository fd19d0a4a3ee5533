/*
 * Builds the coupon header's children from one DiscountData each time setUpView is called, so
 * every call starts from an empty stack and adds only the parts the offer has: an optional banner,
 * a headline, and an optional description.
 */
package com.torlarel.app.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torlarel.app.model.DiscountData;

/**
 * Header of the coupon details screen (DiscountDetailsFragment): the offer's banner image, its
 * headline and its description, stacked. Built in code on setUpView, so the layout only places it.
 */
public class RedeemHeaderView extends LinearLayout {

    public RedeemHeaderView(Context context) {
        this(context, null);
    }

    public RedeemHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setUpView(DiscountData discount) {
        // Old children go first, so calling this again replaces the header instead of stacking a
        // second copy under the first; a null discount leaves it empty.
        removeAllViews();
        if (discount == null) {
            return;
        }
        Context context = getContext();
        // A null or empty banner URL adds no image at all, so the headline sits at the top.
        if (discount.getBannerURL() != null && !discount.getBannerURL().isEmpty()) {
            ImageView banner = new ImageView(context);
            // Full width with wrap-content height: adjustViewBounds lets the height follow the
            // loaded image's aspect ratio.
            banner.setAdjustViewBounds(true);
            banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(banner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(context).load(discount.getBannerURL()).into(banner);
        }
        // The headline is always added, even when the offer has none, in which case it shows as an
        // empty line.
        TextView headline = new TextView(context);
        headline.setTextSize(20f);
        headline.setText(discount.getHeadline());
        addView(headline);
        if (discount.getDescription() != null) {
            TextView description = new TextView(context);
            description.setText(discount.getDescription());
            addView(description);
        }
    }
}
