/*
 * Binds a search feed item: a text field with a hint and starting text, and an icon button beside
 * it. A focus-based ColorStateList, built once in the constructor, colors the field's outline and
 * hint. The item's route type picks the mode: with no route type the field is editable and takes
 * focus, and with one the field only forwards taps as a route click. The icon's click goes through
 * SearchClickListener in both cases.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.R;
import com.torlarel.app.model.DiscountsFeedResponse;

import app.core.AppRoutes;
import app.discounts.ui.BaseViewHolder;
import app.discounts.listener.FeedActionListener;
import runnables.MultiTaskRunnable;
import app.ui.binding.ListBinding;
import app.ui.binding.TextInputBinding;
import util.DensityUtils;

public final class SearchBoxViewHolder extends BaseViewHolder {
    public static final int FLAG_NONE;
    public final ListBinding binding;
    public final FeedActionListener listener;
    public final ColorStateList tintList;

    static {
        FLAG_NONE = 0;
    }

    public SearchBoxViewHolder(ListBinding binding, FeedActionListener listener) {
        super((LinearLayout) binding.rootGroup);
        this.binding = binding;
        this.listener = listener;
        // Rows are matched in order and the first match wins: a focused field gets
        // AppRoutes.primaryColor, and any other state, through the negated focused attribute, gets
        // colorGrey7.
        int[][] states = new int[][]{
                {android.R.attr.state_focused},
                {-android.R.attr.state_focused}
        };
        int[] colors = new int[]{
                Color.parseColor(AppRoutes.primaryColor),
                (binding.rootGroup).getResources().getColor(R.color.colorGrey7)
        };
        this.tintList = new ColorStateList(states, colors);
    }

    @Override
    public void bind(Object item) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) item;

        RequestBuilder<Drawable> request = Glide.with(itemView).load(feedItem.search.getButtonIcon());
        request.into((ImageView) binding.contentView);

        final TextInputBinding extraBinding = (TextInputBinding) binding.extraView;
        TextInputEditText inputField = extraBinding.inputField;
        Drawable background = inputField.getBackground();
        GradientDrawable drawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;

        // The stroke is set only when the background is a GradientDrawable, so any other
        // background keeps its own outline; the width is 1 dp converted to pixels.
        if (drawable != null) {
            drawable.setStroke((int) DensityUtils.dpToPx(1, itemView.getContext()), this.tintList);
        }

        TextInputLayout passwordLayout = extraBinding.passwordLayout;
        passwordLayout.setHintTextColor(this.tintList);

        ColorStateList primaryTint = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor));
        ((ImageView) binding.contentView).setBackgroundTintList(primaryTint);

        inputField.setText(feedItem.search.getText());
        passwordLayout.setHint(feedItem.search.getSubject());

        if (feedItem.search.getRouteType() == null) {
            // Clearing the click listener removes one left from an earlier bind of this reused
            // holder that had a route type.
            inputField.setOnClickListener(null);
            inputField.setFocusable(true);
            inputField.setFocusableInTouchMode(true);
            inputField.requestFocus();
            MultiTaskRunnable task = new MultiTaskRunnable(10, this);
            // The task runs 200 ms later on the UI thread, after the focus request.
            inputField.postDelayed(task, 200L);
        } else {
            inputField.setFocusable(false);
            inputField.setOnClickListener(new SearchClickListener(this, feedItem));
        }

        ((ImageView) binding.contentView).setOnClickListener(new SearchClickListener(feedItem, this));
    }
}
