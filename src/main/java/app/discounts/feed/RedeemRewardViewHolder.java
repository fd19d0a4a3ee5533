/*
 * Binds a points-reward feed item: an image, a subject, a tinted footer button and up to two
 * icon-and-text lines. The size of the element's lines list decides the layout: the first line
 * fills the title row, and a second line fills the preview row only when there are exactly two.
 * Footer clicks go to a SwitchClickListener built with this holder and the item.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.AppRoutes;
import app.discounts.ui.BaseViewHolder;
import app.discounts.listener.FeedActionListener;
import app.ui.binding.MapBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.torlarel.app.fragment.SwitchClickListener;
import com.torlarel.app.listItem.RedeemPointsRewardItem;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.LinesItem;

import java.util.List;

public final class RedeemRewardViewHolder extends BaseViewHolder {
    public static final int FLAG_NONE;
    public final MapBinding binding;
    public final FeedActionListener listener;

    static {
        FLAG_NONE = 0;
    }

    public RedeemRewardViewHolder(MapBinding binding, FeedActionListener listener) {
        super((RedeemPointsRewardItem) binding.root);
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(Object item) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) item;
        // Glide.with(itemView) ties the request to the lifecycle of the screen hosting the view,
        // and loading into an ImageView replaces any request still running for that view, which
        // matters when the holder is reused.
        RequestBuilder<Drawable> request = Glide.with(itemView).load(feedItem.element.getImage());
        request.into((ImageView) binding.optionLayout);

        String subject = feedItem.element.getSubject();
        TextView text = (TextView) binding.footerButton;
        text.setText(subject);

        String buttonText = feedItem.element.getButtonText();
        TextView footerText = (TextView) binding.footerLayout;
        footerText.setText(buttonText);

        // The footer tint always uses AppRoutes.primaryColor, whatever colors the element carries.
        ColorStateList backgroundTint = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor));
        footerText.setBackgroundTintList(backgroundTint);
        footerText.setOnClickListener(new SwitchClickListener(this, 12, feedItem));

        List<LinesItem> lines = feedItem.element.getLines();
        // A null list counts as zero lines, so neither branch below runs.
        int linesSize = lines != null ? lines.size() : 0;

        // The first line fills the title and primary icon; with exactly one line the preview row
        // is hidden.
        if (linesSize >= 1) {
            List<LinesItem> lines2 = feedItem.element.getLines();
            // The copy is set even when it is null, which leaves the title text empty.
            LinesItem firstLine = lines2 != null ? lines2.get(0) : null;
            ((TextView) binding.titleText).setText(firstLine != null ? firstLine.getCopy() : null);
            RequestManager imageManager = Glide.with(itemView);
            List<LinesItem> lines3 = feedItem.element.getLines();
            LinesItem firstIconLine = lines3 != null ? lines3.get(0) : null;
            imageManager.load(firstIconLine != null ? firstIconLine.getIcon() : null)
                    .into((ImageView) binding.primaryImage);

            LinearLayout previewView = (LinearLayout) binding.previewView;
            // For example, one line hides the preview row, while two lines show it and the next
            // branch fills it.
            previewView.setVisibility(linesSize == 1 ? View.GONE : View.VISIBLE);
        }

        List<LinesItem> lines4 = feedItem.element.getLines();
        int linesSize2 = lines4 != null ? lines4.size() : 0;

        // With exactly two lines, the second line fills the preview row.
        if (linesSize2 == 2) {
            // Each access re-reads getLines with a null check; a null list at this point would
            // leave the copy text null.
            List<LinesItem> lines5 = feedItem.element.getLines();
            LinesItem secondLine = lines5 != null ? lines5.get(1) : null;
            ((TextView) binding.footerText).setText(secondLine != null ? secondLine.getCopy() : null);
            RequestManager imageManager = Glide.with(itemView);
            List<LinesItem> lines6 = feedItem.element.getLines();
            LinesItem secondIconLine = lines6 != null ? lines6.get(1) : null;
            imageManager.load(secondIconLine != null ? secondIconLine.getIcon() : null)
                    .into((ImageView) binding.secondaryContent);
        }
    }
}
