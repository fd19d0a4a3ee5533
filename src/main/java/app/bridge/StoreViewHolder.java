/*
 * Holds one store row's binding along with the values every bind of that row reuses: the image
 * URL, the logo flag, the presenter and a favourite-toggle background built once per holder.
 * updateGoToStoreButton restyles the go-to-store text for the default or non-default case and is
 * called both from StoreListAdapter's bind and from the go-to-store click.
 */
package app.bridge;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppRoutes;
import app.store.StoreActionsPresenter;
import app.ui.binding.PlaceItemBinding;
import app.utils.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.widget.TextViewCompat;

public final class StoreViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VISIBILITY = 0;
    public final PlaceItemBinding binding;
    public final StateListDrawable favDrawable;
    public final String imageUrl;
    public final StoreActionsPresenter listener;
    public final Boolean showLogo;

    public StoreViewHolder(PlaceItemBinding placeItemBinding, String str, Boolean bool, StoreActionsPresenter storeActionsPresenter) {
        super(placeItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(storeActionsPresenter, "listener");
        View view = placeItemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        this.binding = placeItemBinding;
        this.imageUrl = str;
        this.showLogo = bool;
        this.listener = storeActionsPresenter;
        // The checked state maps to the first bitmap tinted with the primary colour (SRC_IN keeps
        // the bitmap's shape but replaces its colours), and the negated state maps to the second
        // bitmap untinted, so exactly one entry matches either way.
        this.favDrawable = new StateListDrawable();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(view.getResources(), BitmapUtils.loadBitmap(view.getContext(), Integer.valueOf(2131231206)));
        bitmapDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN));
        this.favDrawable.addState(new int[]{16842912}, bitmapDrawable);
        this.favDrawable.addState(new int[]{-16842912}, new BitmapDrawable(view.getResources(), BitmapUtils.loadBitmap(view.getContext(), Integer.valueOf(2131231205))));
    }

    /**
     * true gives "Remove as Go-To Store" with one icon and a fixed resource colour; false gives
     * "Set as Go-To Store" with another icon and the primary colour, used for both the icon tint
     * and the text.
     */
    public final void updateGoToStoreButton(boolean z) {
        PlaceItemBinding placeItemBinding = this.binding;
        placeItemBinding.statusText.setText(z ? "Remove as Go-To Store" : "Set as Go-To Store");
        this.binding.statusText.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, this.itemView.getContext().getDrawable(z ? 2131231192 : 2131231248), (Drawable) null);
        TextViewCompat.setCompoundDrawableTintList(this.binding.statusText, ColorStateList.valueOf(z ? this.itemView.getResources().getColor(2131099655) : Color.parseColor(AppRoutes.primaryColor)));
        this.binding.statusText.setTextColor(z ? this.itemView.getResources().getColor(2131099655) : Color.parseColor(AppRoutes.primaryColor));
    }
}
