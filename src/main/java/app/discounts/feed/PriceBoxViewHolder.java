/*
 * Binds a price-box feed item: an image sized from the screen width, an optional fine print line,
 * a price block and an action button. The price foreground color, or AppRoutes.primaryColor when
 * it is null, tints the container and colors both price texts. The action button takes its own
 * colors and text from the element's action button. Clicks on the button go to a
 * SwitchClickListener built with this holder and the item.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AppRoutes;
import app.discounts.ui.BaseViewHolder;
import app.discounts.listener.FeedActionListener;
import kotlin.jvm.internal.Intrinsics;
import app.tasks3.DispatchRunnable;
import kotlin.text.StringsKt;
import app.ui.binding.SpecialItemBinding;

import com.torlarel.app.R;
import com.torlarel.app.fragment.SwitchClickListener;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class PriceBoxViewHolder extends BaseViewHolder {
    public static final int FLAG_NONE;
    public final SpecialItemBinding binding;
    public final FeedActionListener listener;

    static {
        FLAG_NONE = 0;
    }

    public PriceBoxViewHolder(SpecialItemBinding binding, FeedActionListener listener) {
        super((FrameLayout) binding.cardView);
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(Object item) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) item;
        // This is the height-to-width ratio for the image; 0.9 stays when the element reports a
        // height ratio of exactly 0, and a nonzero ratio replaces it.
        float ratio = 0.9F;
        if (!Intrinsics.areEqual(feedItem.element.getHeightRatio(), 0.0f)) {
            Float heightRatio = feedItem.element.getHeightRatio();
            ratio = heightRatio != null ? heightRatio : 0.0F;
        }

        SpecialItemBinding specialItemBinding = binding;
        float paddingEnd = ((FrameLayout) specialItemBinding.cardView).getResources().getDimension(R.dimen.padding_l);

        // Image height is (screen width in pixels minus padding_l) times the ratio, truncated to
        // int; for example a 1080 px screen, 48 px padding and ratio 0.9 give (1080 - 48) * 0.9 =
        // 928.8, so 928 px. Width matches the parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ((((FrameLayout) specialItemBinding.cardView).getResources().getDisplayMetrics().widthPixels
                        - paddingEnd) * ratio));

        // the computed height is not passed on to the call below
        String.valueOf((((FrameLayout) specialItemBinding.cardView).getResources().getDisplayMetrics().widthPixels
                - paddingEnd) * ratio);
        com.bumptech.glide.load.data.l_2.m(new Object[0]);

        AppCompatImageView imageView = (AppCompatImageView) specialItemBinding.badgeImage;
        imageView.setLayoutParams(layoutParams);
        // post queues the runnable on the view's message queue, so it runs on the UI thread after
        // bind returns rather than during it.
        imageView.post(new DispatchRunnable(feedItem, 6, this));
        TextView textView = (TextView) binding.imageView;
        String finePrint = feedItem.element.getFinePrint();
        // The line shows only when fine print is non-null and has at least one non-whitespace
        // character; otherwise it is GONE and takes no space.
        textView.setVisibility(finePrint != null && !StringsKt.isBlank(finePrint) ? View.VISIBLE : View.GONE);
        textView.setText(feedItem.element.getFinePrint());
        String priceForegroundColor = feedItem.element.getPrice().getForegroundColor();
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
        // foreground color must be a valid color string whenever it is present.
        ColorStateList backgroundTint = ColorStateList.valueOf(
                Color.parseColor(priceForegroundColor == null ? AppRoutes.primaryColor : priceForegroundColor));
        ((ConstraintLayout) binding.container).setBackgroundTintList(backgroundTint);

        String titleColor = feedItem.element.getPrice().getForegroundColor();
        int titleColorInt = Color.parseColor(titleColor == null ? AppRoutes.primaryColor : titleColor);
        TextView titleText = binding.titleText;
        titleText.setTextColor(titleColorInt);
        titleText.setText(feedItem.element.getPrice().getText());
        TextView subtitleText = (TextView) binding.subtitleText;
        String fineprintText = feedItem.element.getPrice().getFinePrint();
        subtitleText.setVisibility(fineprintText != null && !StringsKt.isBlank(fineprintText) ? View.VISIBLE : View.GONE);
        subtitleText.setText(feedItem.element.getPrice().getFinePrint());
        String subtitleForegroundColor = feedItem.element.getPrice().getForegroundColor();
        subtitleText.setTextColor(Color.parseColor(subtitleForegroundColor == null ? AppRoutes.primaryColor : subtitleForegroundColor));

        // The action button's colors have no fallback to AppRoutes.primaryColor, so its background
        // and text colors must both be strings Color.parseColor can read.
        ColorStateList buttonTint = ColorStateList.valueOf(Color.parseColor(feedItem.element.getActionButton().getBackgroundColor()));
        Button button = (Button) binding.root;
        button.setBackgroundTintList(buttonTint);
        button.setTextColor(Color.parseColor(feedItem.element.getActionButton().getTextColor()));
        button.setText(feedItem.element.getActionButton().getText());
        button.setOnClickListener(new SwitchClickListener(this, 11, feedItem));
    }
}
