/*
 * Holds the views of one store card, each found by id once in the constructor. The constructor
 * also sets up the card's visuals. The inner layout's background gets a 2-pixel stroke in the
 * primary color. The favorite toggle gets a background that shows a primary-tinted selected image
 * when checked and a plain unselected image otherwise.
 */
package app.list2;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.BitmapUtils;
import app.core.AppRoutes;

import com.torlarel.app.R;

import recycler.FeedViewHolderBase;

public final class StoreViewHolder extends FeedViewHolderBase {
    public final TextView addressView;
    public final View divider;
    public final ImageView logoView;
    public final TextView nameView;
    public final View gasDivider;
    public final RecyclerView gasList;
    public final ToggleButton favoriteToggle;
    public final LinearLayout gasContainer;
    public final ImageView gasIconView;
    /**
     * This is the inner layout's own background, so when StoreAdapter changes its stroke the card
     * outline changes; the background must be a GradientDrawable or the cast fails.
     */
    public final GradientDrawable strokeDrawable;
    public final TextView distanceView;

    public StoreViewHolder(View itemView) {
        super(itemView);
        this.logoView = (ImageView) itemView.findViewById(R.id.imageView);
        this.addressView = (TextView) itemView.findViewById(R.id.address);
        this.distanceView = (TextView) itemView.findViewById(R.id.distance);
        this.nameView = (TextView) itemView.findViewById(R.id.store_name);
        this.favoriteToggle = (ToggleButton) itemView.findViewById(R.id.favorite_toggle);
        this.gasList = (RecyclerView) itemView.findViewById(R.id.gasList);
        this.gasContainer = (LinearLayout) itemView.findViewById(R.id.gas_data_holder);
        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
        this.gasIconView = (ImageView) itemView.findViewById(R.id.img_gas_icon);
        GradientDrawable gradientDrawable = (GradientDrawable) linearLayout.getBackground();
        this.strokeDrawable = gradientDrawable;
        gradientDrawable.setStroke(2, Color.parseColor(AppRoutes.primaryColor));
        this.gasDivider = itemView.findViewById(R.id.gasListDivider);
        this.divider = itemView.findViewById(R.id.divider);
        StateListDrawable stateListDrawable = new StateListDrawable();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(itemView.getContext().getResources(), BitmapUtils.loadBitmap(itemView.getContext(), Integer.valueOf(R.drawable.toggle_selected)));
        // SRC_IN keeps the image's shape and fills it with the primary color.
        bitmapDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN));
        // The negated attribute matches the unchecked state, so each toggle state maps to exactly
        // one image.
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, bitmapDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, new BitmapDrawable(itemView.getContext().getResources(), BitmapUtils.loadBitmap(itemView.getContext(), Integer.valueOf(R.drawable.toggle_unselected))));
        this.favoriteToggle.setBackgroundDrawable(stateListDrawable);
    }
}
