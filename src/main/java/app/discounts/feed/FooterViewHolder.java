/*
 * Shows the feed footer: a clickable row with optional left and right icons and a text line. bind
 * wires the row's click, loads both icon URLs with Glide, hides any icon whose URL is null, and
 * then styles the text by the footer's textSize. "small" gives a small regular header style; every
 * other value gives a larger bold info style.
 */
package app.discounts.feed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.discounts.ui.BaseViewHolder;
import app.discounts.listener.FeedActionListener;
import app.ui.binding.ThumbnailItemBinding;
import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.Glide;
import com.torlarel.app.R;
import com.torlarel.app.feed.model.Footer;
import com.torlarel.app.fragment.SwitchClickListener;
import com.torlarel.app.model.DiscountsFeedResponse;

import kotlin.text.StringsKt;

public final class FooterViewHolder extends BaseViewHolder {
    public final ThumbnailItemBinding binding;
    public final FeedActionListener listener;
    public static final int VIEW_TYPE = 0;

    public FooterViewHolder(ThumbnailItemBinding thumbnailItemBinding, FeedActionListener feedActionListener) {
        // The binding's titleView is the LinearLayout used as the row's root, and it is also the
        // view given the click listener.
        super((LinearLayout) thumbnailItemBinding.titleView);
        this.binding = thumbnailItemBinding;
        this.listener = feedActionListener;
    }

    @Override // app.discounts.ui.BaseViewHolder
    public final void bind(Object obj) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) obj;
        Footer footer = feedItem.footer;
        ((LinearLayout) this.binding.titleView).setOnClickListener(new SwitchClickListener(this, 9, footer));
        // Both loads run even for a null URL; the visibility lines below hide an icon only when
        // its URL is null, so an empty string still leaves it visible.
        Glide.with(this.itemView)
                .load(footer.getLeftIconUrl())
                .into((AppCompatImageView) this.binding.subtitleView);
        Glide.with(this.itemView)
                .load(footer.getRightIconUrl())
                .into((AppCompatImageView) this.binding.iconView);
        ((AppCompatImageView) this.binding.subtitleView).setVisibility(footer.getLeftIconUrl() != null ? View.VISIBLE : View.GONE);
        ((AppCompatImageView) this.binding.iconView).setVisibility(footer.getRightIconUrl() != null ? View.VISIBLE : View.GONE);
        ((TextView) this.binding.container).setText(footer.getText());
        // An exact, case-sensitive, null-safe comparison: "small" gives 10 sp regular text in
        // header_text, and "Small" or null gives 12 sp bold text in info_text.
        if (StringsKt.equals(footer.getTextSize(), "small", false)) {
            ((TextView) this.binding.container).setTextSize(10.0f);
            ((TextView) this.binding.container).setTypeface(Typeface.DEFAULT);
            TextView textView = (TextView) this.binding.container;
            // The color is resolved without a theme.
            textView.setTextColor(ResourcesCompat.getColor(this.itemView.getResources(),
                    R.color.header_text, null));
            // Returns early so the default styling below does not overwrite the small style.
            return;
        }
        ((TextView) this.binding.container).setTextSize(12.0f);
        ((TextView) this.binding.container).setTypeface(Typeface.DEFAULT_BOLD);
        TextView textView = (TextView) this.binding.container;
        textView.setTextColor(ResourcesCompat.getColor(this.itemView.getResources(),
                R.color.info_text, null));
    }
}
