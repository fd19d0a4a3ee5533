/*
 * Binds a feed item's simple content into a row with a subject, a body, an optional left icon, an
 * optional right-hand icon and an optional right-side label. A tap on the right icon creates a
 * FeedItemClickListener in mode 0, which forwards the right part to the holder's listener. A tap
 * on the whole row creates one in mode 1, which forwards the whole content.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.discounts.listener.FeedActionListener;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.dialog.Right;
import com.torlarel.app.feed.model.SimpleContentData;
import com.torlarel.app.model.DiscountsFeedResponse;
import app.core.AppRoutes;
import app.ui.binding.RowBinding;
import app.discounts.ui.BaseViewHolder;

public final class ContentViewHolder extends BaseViewHolder {
    public static final int ZERO = 0;
    public final RowBinding binding;
    public final FeedActionListener listener;
    public final boolean compact;

    public ContentViewHolder(RowBinding binding, FeedActionListener listener, boolean compact) {
        super((LinearLayout) binding.root);
        this.binding = binding;
        this.listener = listener;
        this.compact = compact;
    }

    @Override
    public void bind(Object data) {
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) data;
        RowBinding binding = this.binding;
        int margin = (int) ((LinearLayout) binding.root).getContext().getResources().getDimension(2131166178);
        LinearLayout linearLayout = (LinearLayout) binding.root;
        int vMargin = (int) linearLayout.getContext().getResources().getDimension(2131166187);
        // Compact rows get the same margin on all four sides; otherwise the top and bottom use the
        // second dimension while left and right keep the first.
        if (this.compact) linearLayout.setPadding(margin, margin, margin, margin);
        else linearLayout.setPadding(margin, vMargin, margin, vMargin);
        String subject = item.simpleContentData.getSubject();
        TextView subjectView = (TextView) binding.switchView;
        subjectView.setText(subject);
        String body = item.simpleContentData.getBody();
        TextView bodyView = (TextView) binding.primaryView;
        bodyView.setText(body);
        ShapeableImageView icon = (ShapeableImageView) binding.secondaryView;
        String leftIcon = item.simpleContentData.getLeftIcon();
        icon.setVisibility(leftIcon == null || leftIcon.length() == 0 ? View.GONE : View.VISIBLE);
        String currentLeftIcon = item.simpleContentData.getLeftIcon();
        // Glide runs only for a non-empty left icon, so when the icon is empty a recycled view
        // keeps its old image but stays hidden.
        if (currentLeftIcon != null && currentLeftIcon.length() != 0) {
            Glide.with(itemView).load(item.simpleContentData.getLeftIcon()).into(icon);
        }
        linearLayout.setBackgroundResource(2131230878);
        ImageView imageView = (ImageView) binding.thumbView;
        imageView.setVisibility(item.simpleContentData.getRight() != null ? View.VISIBLE : View.GONE);
        SimpleContentData simpleContentData = item.simpleContentData;
        Right right;
        // Null-safe lookup: a missing content object or right part yields a null URL, which Glide
        // is still asked to load.
        String rightIcon = (simpleContentData == null || (right = simpleContentData.getRight()) == null) ? null : right.getIcon();
        Glide.with(itemView).load(rightIcon).into(imageView);
        imageView.setOnClickListener(new FeedItemClickListener(this, item, 0));
        TextView rightText = (TextView) binding.labelView;
        String rightTextValue = item.simpleContentData.getRightText();
        // The label shows only for non-empty right text and always takes the primary colour, which
        // Color.parseColor must accept.
        rightText.setVisibility(rightTextValue == null || rightTextValue.length() == 0 ? View.GONE : View.VISIBLE);
        rightText.setText(item.simpleContentData.getRightText());
        rightText.setTextColor(Color.parseColor(AppRoutes.primaryColor));
        linearLayout.setOnClickListener(new FeedItemClickListener(this, item, 1));
    }

}
