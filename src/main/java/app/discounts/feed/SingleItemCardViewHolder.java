/*
 * Binds a single-item feed entry into a card row with an image, a subject, a subtitle, an optional
 * price in the primary colour and an optional action icon. A tap anywhere on the card is handled
 * by a SwitchClickListener built with code 15 and the item.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.discounts.listener.FeedActionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.feed.model.SingleItemData;
import com.torlarel.app.fragment.SwitchClickListener;
import com.torlarel.app.model.ClubActions;
import com.torlarel.app.model.DiscountsFeedResponse;
import app.core.AppRoutes;
import app.ui.binding.RowBinding;
import app.discounts.ui.BaseViewHolder;

public final class SingleItemCardViewHolder extends BaseViewHolder {
    public static final int ZERO = 0;
    public final RowBinding binding;
    public final FeedActionListener listener;

    public SingleItemCardViewHolder(RowBinding binding, FeedActionListener listener) {
        super((FrameLayout) binding.root);
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(Object data) {
        SingleItemData item = ((DiscountsFeedResponse.FeedItem) data).singleItem;
        // With circle_mask the image is loaded with centerInside, so it is scaled to fit inside
        // the view; otherwise Glide's default for the view applies.
        if (item.getCircle_mask()) {
            ((RequestBuilder) Glide.with(itemView).load(item.getImage()).centerInside()).into((ShapeableImageView) binding.secondaryView);
        } else {
            Glide.with(itemView).load(item.getImage()).into((ShapeableImageView) binding.secondaryView);
        }

        ((TextView) binding.switchView).setText(item.getSubject());

        ((TextView) binding.primaryView).setText(item.getSubtitle());

        // The local names are crossed: the price goes into the binding's thumbView and the action
        // icon into its labelView.
        TextView labelView = (TextView) binding.thumbView;

        // A null price hides the label, but an empty string still shows it.
        labelView.setVisibility(item.getPrice() != null ? View.VISIBLE : View.GONE);
        labelView.setText(item.getPrice());
        labelView.setTextColor(Color.parseColor(AppRoutes.primaryColor));

        ImageView thumbView = (ImageView) binding.labelView;

        ClubActions firstAction = item.getAction();
        String firstIcon = firstAction == null ? null : firstAction.getIcon();
        // The icon hides when the action is missing or its icon is empty, yet Glide is still
        // called with the possibly null URL, so a recycled view's old request is replaced.
        thumbView.setVisibility(firstIcon == null || firstIcon.length() == 0 ? View.GONE : View.VISIBLE);
        ClubActions action = item.getAction();
        String actionIcon = action == null ? null : action.getIcon();

        ((RequestBuilder) Glide.with(itemView).load(actionIcon).centerInside()).into(thumbView);
        SwitchClickListener switchClickListener = new SwitchClickListener(this, 15, item);
        ((FrameLayout) binding.root).setOnClickListener(switchClickListener);

    }

}
