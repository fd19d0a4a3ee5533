/*
 * Binds a single-item entry as a fixed-size tile. The image width comes from the screen width and
 * the column count given at construction, and the height follows the item's height ratio. The
 * circle mask flag picks both the background tint of the text area and the image's shape style.
 * Tiles open through SingleItemClickListener, in mode 0 from the action icon and mode 1 from the
 * tile.
 */
package app.discounts.feed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.discounts.listener.FeedActionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.feed.model.SingleItemData;
import com.torlarel.app.model.ClubActions;
import com.torlarel.app.model.DiscountsFeedResponse;
import app.core.AppRoutes;
import app.ui.binding.RowBinding;
import app.discounts.ui.BaseViewHolder;
import util.DensityUtils;

public final class SingleItemViewHolder extends BaseViewHolder {
    public static final int ZERO = 0;
    public final RowBinding binding;
    public final FeedActionListener listener;
    /**
     * Used as the column count when dividing the screen width in bind.
     */
    public final int index;

    public SingleItemViewHolder(RowBinding binding, FeedActionListener listener, int index) {
        super((FrameLayout) binding.root);
        this.binding = binding;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void bind(Object data) {
        SingleItemData item = ((DiscountsFeedResponse.FeedItem) data).singleItem;
        // A height ratio of exactly 0 is read as unset and replaced by 0.9.
        float ratio = item.getHeight_ratio() == 0.0f ? 0.9f : item.getHeight_ratio();
        FrameLayout root = (FrameLayout) binding.root;
        // screen width minus 32dp gutters, shared across the columns
        float mgSize = DensityUtils.dpToPx(32, root.getContext());
        int spaces = 1 + this.index;
        // Example: a screen 1080 px wide at 3 px per dp with index 2 gives 32 dp = 96 px and
        // spaces 3, so (1080 - 288) / 2 = 396 px wide; with ratio 0.9 the height is 356 px after
        // truncation.
        int width = (int) ((root.getResources().getDisplayMetrics().widthPixels - (spaces * mgSize)) / index);
        int height = (int) (width * ratio);

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        ShapeableImageView imageView = (ShapeableImageView) binding.secondaryView;
        imageView.setLayoutParams(params);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.width = -2;
        // Only the width of the root's existing params object is rewritten, and the padding adds
        // 16 dp on the left and 8 dp on top, with none on the right or bottom.
        root.setPadding((int) DensityUtils.dpToPx(16, root.getContext()), (int) DensityUtils.dpToPx(8, root.getContext()), 0, 0);
        ColorStateList colorStateList = ColorStateList.valueOf(item.getCircle_mask() ? 0 : -1);
        ((ConstraintLayout) binding.primaryView).setBackgroundTintList(colorStateList);
        Context context = itemView.getContext();
        int style = item.getCircle_mask() ? 2132083220 : 2132083221;

        imageView.setShapeAppearanceModel(com.google.android.material.shape.ShapeAppearanceModel.builder(context, 2132083217, style).build());
        Glide.with(itemView).load(item.getImage()).into(imageView);

        ((TextView) binding.switchView).setText(item.getSubject());

        String price = item.getPrice();
        TextView textView = (TextView) binding.thumbView;
        textView.setText(price);
        textView.setTextColor(Color.parseColor(AppRoutes.primaryColor));

        ClubActions action = item.getAction();
        String actionIcon = action == null ? null : action.getIcon();

        ImageView thumbView = (ImageView) binding.labelView;
        ((RequestBuilder) Glide.with(itemView).load(actionIcon).centerInside()).into(thumbView);

        thumbView.setOnClickListener(new SingleItemClickListener(this, item, 0));

        root.setOnClickListener(new SingleItemClickListener(this, item, 1));
    }

}
