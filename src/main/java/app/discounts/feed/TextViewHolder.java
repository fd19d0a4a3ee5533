/*
 * Binds a text element into a row whose look depends on the element's font size. "small" gives 10
 * sp regular text with no padding and a visible side image. Any other size gives 14 sp bold text
 * padded by the vertical margin, with the side image hidden. Colours come from the element's tint
 * or AppRoutes.primaryColor, an IconTarget places the icon, and a tap on the row goes to a
 * SwitchClickListener with code 14.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.discounts.listener.FeedActionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torlarel.app.fragment.SwitchClickListener;
import com.torlarel.app.model.DiscountsFeedResponse;
import app.core.AppRoutes;
import app.ui.binding.ListBinding;
import kotlin.jvm.internal.Intrinsics;
import app.discounts.ui.BaseViewHolder;

public final class TextViewHolder extends BaseViewHolder {
    public static final int ZERO = 0;
    public final ListBinding binding;
    public final FeedActionListener listener;
    public final boolean compact;

    public TextViewHolder(ListBinding binding, FeedActionListener listener, boolean compact) {
        super((LinearLayout) binding.rootGroup);
        this.binding = binding;
        this.listener = listener;
        this.compact = compact;
    }

    @Override
    public void bind(Object data) {

        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) data;

        ListBinding binding = this.binding;

        int margin = (int) ((LinearLayout) binding.rootGroup).getContext().getResources().getDimension(2131166178);
        int vMargin = (int) ((LinearLayout) binding.rootGroup).getContext().getResources().getDimension(2131166187);
        LinearLayout layout = (LinearLayout) binding.rootGroup;
        // Same padding rule as the content rows: compact uses the first dimension on all sides,
        // otherwise the second replaces it on top and bottom.
        if (compact) {
            layout.setPadding(margin, margin, margin, margin);
        } else
            layout.setPadding(margin, vMargin, margin, vMargin);

        String title = item.element.getTitle();
        TextView textView = (TextView) binding.extraView;
        textView.setText(title);
        String tintColor = item.element.getTintColor();
        textView.setTextColor(Color.parseColor(tintColor == null
                ? AppRoutes.primaryColor
                : tintColor));
        // A null font size is treated like any size other than small, because Intrinsics.areEqual
        // compares nulls without throwing.
        textView.setTextSize(Intrinsics.areEqual(item.element.getFontSize(), "small") ? 10.0F : 14f);
        textView.setTypeface(Intrinsics.areEqual(item.element.getFontSize(),
                "small") ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        textView.setCompoundDrawablePadding(Intrinsics.areEqual(item.element.getFontSize(),
                "small") ? 0 : vMargin);
        textView.setPadding(Intrinsics.areEqual(item.element.getFontSize(),
                "small") ? 0 : vMargin, Intrinsics.areEqual(item.element.getFontSize(),
                "small") ? 0 : vMargin,
                Intrinsics.areEqual(item.element.getFontSize(),
                        "small") ? 0 : vMargin,
                Intrinsics.areEqual(item.element.getFontSize(), "small") ? 0 : vMargin);
        ImageView contentView = (ImageView) binding.contentView;
        contentView.setVisibility(!Intrinsics.areEqual(item.element.getFontSize(),
                "small") ? View.GONE : View.VISIBLE);
        String icon = item.element.getIcon();
        // With no icon nothing loads, so the drawables a recycled holder kept from its previous
        // item are cleared.
        if (icon != null && icon.length() != 0) {
            RequestBuilder request = Glide.with(itemView).load(item.element.getIcon());
            // IconTarget gets both the item and this holder because it reads the font size and
            // tint from the item and writes into this holder's binding.
            request.into(new IconTarget(item, this));
        } else {
            contentView.setImageDrawable(null);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        layout.setOnClickListener(new SwitchClickListener(this, 14, item));
        String align = item.element.getAlign();
        // Starts at 17, which "center", a null align and any unknown value all keep; the other
        // three names each replace it.
        int gravity = 17;
        if (align != null) {
            // Matching is case-sensitive, so for example "Left" falls through to the default.
            switch (align) {
                case "bottom":
                    gravity = 80;
                    break;
                case "center":
                    break;
                case "left":
                    gravity = 8388611;
                    break;
                case "right":
                    gravity = 8388613;
                    break;
                default:
                    break;
            }
        }
        textView.setGravity(gravity);
    }


}
