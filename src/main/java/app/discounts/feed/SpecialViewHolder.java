/*
 * Binds a special content card: it sizes the image from the screen width, column count and height
 * ratio, and rounds the corners unless the row is full bleed. It then posts a DispatchRunnable for
 * the image, wires image clicks, and fills or hides the footer. Both click targets use
 * SpecialClickAction with the same handler, data and item, told apart by index 0 or 1.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.discounts.action.SpecialClickAction;
import app.discounts.ui.BaseViewHolder;
import app.tasks3.DispatchRunnable;
import app.ui.binding.SpecialItemBinding;
import app.extensions.ViewExtensionsKt;
import util.DensityUtils;
import com.bumptech.glide.Glide;
import com.torlarel.app.activity.NavigationActionHandler;
import com.torlarel.app.dialog.Footer;
import com.torlarel.app.listItem.Specialtem;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.SpecialContentData;

public final class SpecialViewHolder extends BaseViewHolder {
    public final SpecialItemBinding binding;
    public final NavigationActionHandler listener;

    public SpecialViewHolder(SpecialItemBinding specialItemBinding, NavigationActionHandler navigationActionHandler) {
        super((Specialtem) specialItemBinding.root);
        this.binding = specialItemBinding;
        this.listener = navigationActionHandler;
    }

    @Override
    public void bind(Object obj) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) obj;
        Specialtem root = (Specialtem) this.binding.root;
        SpecialContentData specialContentData = feedItem.special;
        // 0 is a fully transparent color, clearing any background left from an earlier bind.
        root.getImageView().setBackgroundColor(0);
        float heightRatio = specialContentData.getHeightRatio();
        float heightRatio2 = heightRatio == 0.0f ? 0.0f : specialContentData.getHeightRatio();
        DiscountsFeedResponse.Row row = feedItem.row;
        if (row != null ? Intrinsics.areEqual(row.fullBleed, Boolean.TRUE) : false) {
            root.getSpecialContainer().setRadius(0.0f);
        } else {
            // Rows that are not full bleed get 16 dp corners, converted to pixels for this
            // context.
            root.getSpecialContainer().setRadius(DensityUtils.dpToPx(16, root.getContext()));
        }
        // A missing row counts as one column. A columns string that is not an integer, including
        // null, makes Integer.parseInt throw NumberFormatException.
        int parseInt = feedItem.row == null ? 1 : Integer.parseInt(feedItem.row.columns);
        DiscountsFeedResponse.Row row2 = feedItem.row;
        // Full-bleed rows subtract no margin; otherwise one dimension is used for single-column
        // rows and another for multi-column rows.
        float dimension = (row2 != null ? Intrinsics.areEqual(row2.fullBleed, Boolean.TRUE) : false) ? 0.0f : root.getResources().getDimension(parseInt == 1 ? 2131166180 : 2131166186);
        // Image height follows the available width per column scaled by the height ratio.
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(-1, Math.round(((root.getResources().getDisplayMetrics().widthPixels - dimension) * heightRatio2) / parseInt));
        // Width -1 is MATCH_PARENT. Example: a 1080 px screen, a 32 px margin, a ratio of 0.5 and
        // 2 columns give round(1048 × 0.5 / 2) = 262 px of height. A zero ratio gives zero height.
        root.getImageView().setLayoutParams(layoutParams);
        // View.post queues the runnable on the UI thread, so it runs after bind returns and after
        // the new layout params are in place.
        root.getImageView().post(new DispatchRunnable(specialContentData, 8, root));
        View imageView = root.getImageView();
        NavigationActionHandler navigationActionHandler = this.listener;
        // Index 0 marks the image as the click source; the footer uses index 1.
        ViewExtensionsKt.asClickable(imageView, new SpecialClickAction(navigationActionHandler, specialContentData, feedItem, 0));
        Footer footer = specialContentData.getFooter();
        // Defaults to 8 (GONE); it becomes 0 (VISIBLE) only for a non-empty footer icon.
        int iconVisibility = 8;
        if (footer != null) {
            root.getFooterContainer().setVisibility(View.VISIBLE);
            root.getSubject().setText(specialContentData.getFooter().getSubject());
            // Color.parseColor throws on a text color string it cannot parse.
            root.getSubject().setTextColor(Color.parseColor(specialContentData.getFooter().getText_color()));
            if (specialContentData.getFooter().getBody() != null && !TextUtils.isEmpty(specialContentData.getFooter().getBody())) {
                root.getBody().setVisibility(View.VISIBLE);
                root.getBody().setText(specialContentData.getFooter().getBody());
            } else {
                root.getBody().setVisibility(View.GONE);
            }
            View view = root.getIcon();
            if (specialContentData.getFooter().getIcon() != null && !TextUtils.isEmpty(specialContentData.getFooter().getIcon())) {
                iconVisibility = 0;
            }
            view.setVisibility(iconVisibility);
            if (specialContentData.getFooter().getIcon() != null && !TextUtils.isEmpty(specialContentData.getFooter().getIcon())) {
                Glide.with(root.getContext()).load(specialContentData.getFooter().getIcon()).into(root.getIcon());
            }
            ViewExtensionsKt.asClickable(root.getFooterContainer(), new SpecialClickAction(navigationActionHandler, specialContentData, feedItem, 1));
            // Returning here skips the line below, which hides the footer only when there is none.
            return;
        }
        root.getFooterContainer().setVisibility(View.GONE);
    }
}
