/*
 * Binds one feed element into a header row. A "chart" element shows a circular progress bar in the
 * primary color; any other type shows its icon, tinted or not. Both paths then write the subject,
 * value and footers and attach click handlers. Clicks go through ElementActionRunnable, which
 * reads the listener stored here. Visibility, color filters and click handlers are set in both
 * branches of each choice, so a recycled row keeps nothing from its previous element.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.ColorUtils;
import app.core.AppRoutes;
import app.discounts.listener.FeedActionListener;
import app.discounts.ui.BaseViewHolder;
import app.ui.binding.HeaderBinding;
import app.extensions.ViewExtensionsKt;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class ElementViewHolder extends BaseViewHolder {
    public final HeaderBinding binding;
    public final FeedActionListener listener;

    public ElementViewHolder(HeaderBinding headerBinding, FeedActionListener feedActionListener) {
        super((FrameLayout) headerBinding.rootLayout);
        this.binding = headerBinding;
        this.listener = feedActionListener;
    }

    @Override
    public void bind(Object obj) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) obj;
        HeaderBinding headerBinding = this.binding;
        // The comparison is case-sensitive (ignoreCase is false), so "Chart" or a null type takes
        // the icon branch.
        if (kotlin.text.StringsKt.equals(feedItem.element.getType(), "chart", false)) {
            ((CircularProgressBar) headerBinding.progressView).setVisibility(View.VISIBLE);
            ((AppCompatImageView) headerBinding.actionView).setVisibility(View.INVISIBLE);
            String percentFull = feedItem.element.getPercentFull();
            // percentFull is a fraction: "0.45" becomes progress 45, and null gives 0. A
            // non-numeric string throws NumberFormatException.
            float parseFloat = percentFull != null ? Float.parseFloat(percentFull) * ((float) 100) : 0.0f;
            ((CircularProgressBar) headerBinding.progressView).setProgress(parseFloat);
            ((CircularProgressBar) headerBinding.progressView).setProgressBarColor(Color.parseColor(AppRoutes.primaryColor));
            ((CircularProgressBar) headerBinding.progressView).setBackgroundProgressBarColor(ColorUtils.setAlphaComponent(Color.parseColor(AppRoutes.primaryColor), 13));
        } else {
            ((CircularProgressBar) headerBinding.progressView).setVisibility(View.INVISIBLE);
            ((AppCompatImageView) headerBinding.actionView).setVisibility(View.VISIBLE);
            // Glide loads the icon asynchronously. In the tint case below, the multiply color is
            // -1 - primary, its bitwise complement, and the add color is primary. So for a channel
            // value of 200, black pixels become 200 and white ones stay 255.
            Glide.with(this.itemView).load(feedItem.element.getIcon()).into((AppCompatImageView) headerBinding.actionView);
            // The tint applies only when iconTint is exactly Boolean.TRUE; otherwise any earlier
            // filter is cleared.
            if (feedItem.element != null ? Intrinsics.areEqual(feedItem.element.getIconTint(), Boolean.TRUE) : false) {
                ((AppCompatImageView) headerBinding.actionView).setColorFilter(new LightingColorFilter(-1 - Color.parseColor(AppRoutes.primaryColor), Color.parseColor(AppRoutes.primaryColor)));
            } else {
                ((AppCompatImageView) headerBinding.actionView).clearColorFilter();
            }
        }
        ((TextView) headerBinding.listView).setText(feedItem.element.getSubject());
        // 0 is VISIBLE; it becomes 4 (INVISIBLE) when there is no action, so the icon still holds
        // its space and the row layout does not shift.
        int actionIconVisibility = 0;
        String value = feedItem.element.getValue();
        headerBinding.titleText.setText(value);
        String valueFooter = feedItem.element.getValueFooter();
        ((TextView) headerBinding.footerView).setText(valueFooter);
        String fineFooter = feedItem.element.getFineFooter();
        headerBinding.subtitleText.setText(fineFooter);
        // TextUtils.isEmpty already treats null as empty, so a missing or empty fine footer hides
        // the view with GONE.
        headerBinding.subtitleText.setVisibility((feedItem.element.getFineFooter() == null || TextUtils.isEmpty(feedItem.element.getFineFooter())) ? View.GONE : View.VISIBLE);
        View view = (AppCompatImageView) headerBinding.iconView;
        if (feedItem.element.getAction() == null) {
            actionIconVisibility = 4;
        }
        view.setVisibility(actionIconVisibility);
        // Without an action the listener is removed and clicks are disabled, so a recycled row
        // cannot fire the previous item's action.
        if (feedItem.element.getAction() != null) {
            ViewExtensionsKt.asClickable((LinearLayout) headerBinding.imageView, new ElementActionRunnable(this, feedItem, 0));
        } else {
            ((LinearLayout) headerBinding.imageView).setOnClickListener(null);
            ((LinearLayout) headerBinding.imageView).setClickable(false);
        }
        FrameLayout root = (FrameLayout) headerBinding.rootLayout;
        // The root is always made clickable with type 1, which forwards the whole element whether
        // or not an action exists.
        ViewExtensionsKt.asClickable(root, new ElementActionRunnable(this, feedItem, 1));
    }
}
