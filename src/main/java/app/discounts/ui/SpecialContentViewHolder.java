/*
 * Shows one special-content feed item as a card: an image sized from the screen width and column
 * count, plus an optional footer with text and an icon. bind recomputes size, padding and footer
 * visibility on every call, so a recycled holder carries over no footer state from its last item.
 * Taps on the image and on the footer icon go through SpecialContentClickListener to the
 * navigation handler.
 */
package app.discounts.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.SpecialItemBinding;

import com.bumptech.glide.Glide;
import com.torlarel.app.activity.NavigationActionHandler;
import com.torlarel.app.dialog.Footer;
import com.torlarel.app.listItem.Specialtem;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.SpecialContentData;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.tasks3.DispatchRunnable;

import kotlin.jvm.internal.Intrinsics;

import util.DensityUtils;

public final class SpecialContentViewHolder extends BaseViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public final SpecialItemBinding binding;
    public final NavigationActionHandler listener;
    /**
     * Number of tiles that share the screen width; it must be non-zero because the width is
     * divided by it.
     */
    public final int columns;

    public SpecialContentViewHolder(SpecialItemBinding specialItemBinding, NavigationActionHandler navigationActionHandler, int i) {

        super((Specialtem) specialItemBinding.root);
        this.binding = specialItemBinding;
        this.listener = navigationActionHandler;
        this.columns = i;
    }

    @Override
    public final void bind(Object obj) {

        SpecialContentData special = ((DiscountsFeedResponse.FeedItem) obj).special;
        SpecialItemBinding binding = this.binding;

        ImageView badgeImage = (ImageView) binding.badgeImage;
        badgeImage.setBackgroundColor(0);

        View view = this.itemView;
        ((CardView) binding.cardView).setRadius(DensityUtils.dpToPx(16, view.getContext()));
        float heightRatio = special.getHeightRatio();
        // A ratio of 0 means none was given; 0.9 makes the image slightly shorter than it is wide.
        if (heightRatio == 0.0f) {
            heightRatio = 0.9f;
        }
        int i = this.columns;
        Specialtem root = (Specialtem) binding.root;
        float padding = ((i + 1) * DensityUtils.dpToPx(16, root.getContext()));
        // Example with a 1080 px screen, 2 columns and dpToPx(16) = 48: padding is 3 * 48 = 144,
        // and 1080 - 144 * 1.5 = 864, so the width is 432 and, at ratio 0.9, the height is 388
        // after truncation.
        int i2 = (int) ((((double) root.getResources().getDisplayMetrics().widthPixels) - (padding * 1.5d)) / i);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(i2, (int) (i2 * heightRatio));
        root.getLayoutParams().width = -2;
        root.setPadding((int) DensityUtils.dpToPx(16, root.getContext()), (int) DensityUtils.dpToPx(8, root.getContext()), 0, 0);
        ImageView imageView = (ImageView) binding.badgeImage;
        imageView.setLayoutParams(layoutParams);
        imageView.post(new DispatchRunnable(special, 3, this));
        imageView.setOnClickListener(new SpecialContentClickListener(this, special, 0));
        Footer footer = special.getFooter();
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.container;
        // The footer container's visibility is set in both branches, so a recycled holder never
        // keeps a footer from an earlier item.
        if (footer != null) {
            constraintLayout.setVisibility(View.VISIBLE);
            TextView textView = (TextView) binding.subtitleText;
            textView.setText(special.getFooter().getSubject());
            // text_color must be a colour string that Color.parseColor accepts; otherwise it
            // throws IllegalArgumentException and bind fails.
            textView.setTextColor(Color.parseColor(special.getFooter().getText_color()));
            TextView textView2 = (TextView) binding.titleText;
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(special.getFooter().getBody());
            ImageView imageView2 = (ImageView) binding.imageView;
            String icon = special.getFooter().getIcon();
            // A null or empty icon hides the icon view, but the load and click listener below are
            // still set.
            imageView2.setVisibility((icon == null || icon.length() == 0) ? View.GONE : View.VISIBLE);

            Glide.with(view).load(special.getFooter().getIcon()).into(imageView2);
            imageView2.setOnClickListener(new SpecialContentClickListener(this, special, 1));
            return;
        }
        constraintLayout.setVisibility(View.GONE);
    }
}
