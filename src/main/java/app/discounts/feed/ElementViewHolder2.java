/*
 * Shows a feed element card: subject, body and icon from the item's Element, followed by one row
 * per tappable. bind sets each text and icon view visible only when its value is non-blank, tints
 * and sizes the icon, and makes the whole card clickable. It then rebuilds the detail area from
 * scratch: each "button" tappable becomes an inflated button and each "link" tappable becomes an
 * inflated link row, both wired to a TappableClickListener that passes the tappable to the shared
 * FeedActionListener. Colors come from the app-wide primaryColor string.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.core.AppRoutes;
import app.discounts.ui.BaseViewHolder;
import app.discounts.listener.FeedActionListener;
import app.ui.binding.CardBinding;
import app.ui.binding.ListBinding;
import com.bumptech.glide.Glide;
import com.torlarel.app.R;
import com.torlarel.app.fragment.SwitchClickListener;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Element;
import com.torlarel.app.model.Tappable;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ElementViewHolder2 extends BaseViewHolder {
    public final CardBinding binding;
    public final FeedActionListener listener;
    public static final int VIEW_TYPE = 0;

    public ElementViewHolder2(CardBinding cardBinding, FeedActionListener feedActionListener) {
        super((FrameLayout) cardBinding.root);
        this.binding = cardBinding;
        this.listener = feedActionListener;
    }

    @Override // app.discounts.ui.BaseViewHolder
    public void bind(Object obj) {
        // Subject, body and icon each become GONE when their string is null or only whitespace, so
        // an element with just a body shows one line of text.
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) obj;
        ((TextView) this.binding.subtitleView).setVisibility(feedItem.element.getSubject() != null && !StringsKt.isBlank(feedItem.element.getSubject()) ? View.VISIBLE : View.GONE);
        ((TextView) this.binding.subtitleView).setText(feedItem.element.getSubject());
        ((TextView) this.binding.titleView).setVisibility(feedItem.element.getBody() != null && !StringsKt.isBlank(feedItem.element.getBody()) ? View.VISIBLE : View.GONE);
        ((TextView) this.binding.titleView).setText(feedItem.element.getBody());
        ((ImageView) this.binding.iconView).setVisibility(feedItem.element.getIcon() != null && !StringsKt.isBlank(feedItem.element.getIcon()) ? View.VISIBLE : View.GONE);
        // The icon is loaded even when hidden; the visibility set just above decides whether it
        // shows.
        Glide.with(this.itemView).load(feedItem.element.getIcon()).into((ImageView) this.binding.iconView);
        // When tinted, LightingColorFilter multiplies each channel by the inverse of the primary
        // color (-1 - c equals ~c) and adds the primary color. A black pixel therefore becomes the
        // primary color and a white pixel stays white: a channel of 0 with a primary channel of
        // 0x40 gives 0x40.
        Element element = feedItem.element;
        // The tint applies only when iconTint is exactly TRUE. A null tint or a null element
        // clears any earlier filter.
        if (element != null ? Intrinsics.areEqual(element.getIconTint(), Boolean.TRUE) : false) {
            ((ImageView) this.binding.iconView).setColorFilter(new LightingColorFilter(-1 - Color.parseColor(AppRoutes.primaryColor), Color.parseColor(AppRoutes.primaryColor)));
        } else {
            ((ImageView) this.binding.iconView).clearColorFilter();
        }
        ViewGroup.LayoutParams layoutParams = ((ImageView) this.binding.iconView).getLayoutParams();
        // Height and width use the same dimension, so the icon is square. Only the exact string
        // "large" picks the large size; null or any other value gives the standard one.
        layoutParams.height = (int) this.itemView.getResources().getDimension(Intrinsics.areEqual(feedItem.element.getIconSize(), "large") ? R.dimen.element_icon_height_large : R.dimen.element_icon_height_standard);
        layoutParams.width = (int) this.itemView.getResources().getDimension(Intrinsics.areEqual(feedItem.element.getIconSize(), "large") ? R.dimen.element_icon_height_large : R.dimen.element_icon_height_standard);
        ((FrameLayout) this.binding.root).setOnClickListener(new SwitchClickListener(this, 10, feedItem));
        ((LinearLayout) this.binding.detailLayout).removeAllViews();
        // The detail layout was emptied just above because the holder is reused. Without that,
        // tappables from earlier items would pile up.
        Element element2 = feedItem.element;
        List tappables = element2 != null ? element2.getTappables() : null;
        // A null element or a null list is treated as empty, so no rows are added.
        if (tappables == null) {
            tappables = EmptyList.INSTANCE;
        }
        // Rows are added in list order; tappables whose type is neither "button" nor "link" are
        // skipped.
        for (Tappable tappable : (List<Tappable>) tappables) {
            String type = tappable.getType();
            if (Intrinsics.areEqual(type, "button")) {
                // Inflated with attachToRoot false so the parent supplies layout params, then
                // added explicitly below.
                View view = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.element_button, (LinearLayout) this.binding.detailLayout, false);
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.button);
                // A layout without R.id.button fails fast with an exception naming the missing
                // resource.
                if (button == null) {
                    String resourceName = view.getResources().getResourceName(R.id.button);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                button.setText(tappable.getText());
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                // Type 0 and the link's type 1 both pass this tappable to onRouteClick when
                // clicked.
                button.setOnClickListener(new TappableClickListener(this, tappable, 0));
                ((LinearLayout) this.binding.detailLayout).addView(constraintLayout);
            } else if (Intrinsics.areEqual(type, "link")) {
                // Link rows take their text color from the primary color, and the whole row, not
                // only the text, is clickable.
                ListBinding listBinding = ListBinding.bindImage(LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.element_link, (LinearLayout) this.binding.detailLayout, false));
                ((TextView) listBinding.extraView).setText(tappable.getText());
                ((TextView) listBinding.extraView).setTextColor(Color.parseColor(AppRoutes.primaryColor));
                ((LinearLayout) listBinding.rootGroup).setOnClickListener(new TappableClickListener(this, tappable, 1));
                ((LinearLayout) this.binding.detailLayout).addView((LinearLayout) listBinding.rootGroup);
            }
        }
    }
}
