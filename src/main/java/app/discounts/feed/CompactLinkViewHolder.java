/*
 * Binds a compact link row. It sets the subject and body texts, loads an icon with Glide on a
 * background tinted with the app's primary colour, and puts a click listener carrying the link on
 * the row root. Each text view is hidden with GONE when its string is null or empty.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.PriceRowBinding;
import app.core.AppRoutes;
import app.discounts.ui.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.discounts.listener.FeedActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torlarel.app.feed.model.CompactLink;
import com.torlarel.app.fragment.SwitchClickListener;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class CompactLinkViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final PriceRowBinding binding;
    public final FeedActionListener actionHandler;

    public CompactLinkViewHolder(PriceRowBinding priceRowBinding, FeedActionListener feedActionListener) {
        super((LinearLayout) priceRowBinding.root);
        this.binding = priceRowBinding;
        this.actionHandler = feedActionListener;
    }

    @Override
    public final void bind(Object o) {
        CompactLink compactLink = ((DiscountsFeedResponse.FeedItem) o).compactLink;
        this.binding.priceText.setText(compactLink.getSubject());
        // The primary colour is parsed again on every bind; Color.parseColor throws for a value it
        // cannot read.
        this.binding.priceText.setTextColor(Color.parseColor(AppRoutes.primaryColor));
        ((TextView) this.binding.titleText).setText(compactLink.getBody());
        // XOR with true negates the empty test: a non-empty subject is VISIBLE and a null or empty
        // one is GONE, the same rule the body follows below.
        String subject = compactLink.getSubject();
        ((TextView) this.binding.priceText).setVisibility((subject == null || subject.length() == 0) ^ true ? View.VISIBLE : View.GONE);
        String body = compactLink.getBody();
        ((TextView) this.binding.titleText).setVisibility(body == null || body.length() == 0 ? View.GONE : View.VISIBLE);
        // Glide.with(itemView) ties the load to the view's lifecycle, and into() replaces any
        // request still pending on that ImageView, so a recycled row does not end up with an older
        // icon. The tint that follows goes on the background, not on the loaded image.
        RequestBuilder requestBuilder = Glide.with(this.itemView).load(compactLink.getIcon());
        requestBuilder.into((ImageView) this.binding.iconImage);
        ((ImageView) this.binding.iconImage).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
        PriceRowBinding priceRowBinding = this.binding;
        // Rebuilt on each bind so the listener holds this row's current link.
        priceRowBinding.root.setOnClickListener(new SwitchClickListener(this, 8, compactLink));
    }
}
