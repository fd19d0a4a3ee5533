/*
 * A Glide image target that runs once a store's thumbnail bitmap has loaded and turns it into two
 * marker images for one map place, a compact default marker and a taller selected marker. It
 * writes the thumbnail, a favorite-or-default badge, an optional gas price label and matching
 * corner shapes into the fragment's two icon layouts. It then rasterizes each layout with
 * BitmapUtils and stores the results on the Place. Finally it sets one of those images on the
 * given map marker and may move the fragment's camera to the store. The layouts are fragment
 * views, so everything they show must be set before each rasterization.
 */
package app.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.R;
import com.torlarel.app.store.models.Map;
import com.torlarel.app.store.models.Place;

import app.ui.binding.RowBinding;
import app.ui.binding.SpecialItemBinding;
import util.DensityUtils;
import app.utils.BitmapUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import app.util.ResultHelper;

/**
 * Each instance carries everything one load callback needs for a single place and marker; all
 * fields are final.
 */
public final class StoreMarkerTarget extends CustomTarget {
    public final StoreMapFragment fragment;
    public final Place place;
    public final float cornerRadius;
    /**
     * Marker whose icon is replaced once the bitmaps exist; when null, only the Place's bitmaps
     * are updated, though the camera may still move.
     */
    public final Marker callback;
    /**
     * When true the camera moves to this store whatever the fragment's current selection is.
     */
    public final boolean markSelected;

    public StoreMarkerTarget(StoreMapFragment fragment, Place place, float cornerRadius, Marker callback, boolean markSelected) {
        this.fragment = fragment;
        this.place = place;
        this.cornerRadius = cornerRadius;
        this.callback = callback;
        this.markSelected = markSelected;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // Glide hands the resource over as Object, so this target must be used for a Bitmap load
        // or this cast fails.
        Bitmap bitmap = (Bitmap) obj;
        Context requireContext = this.fragment.requireContext();
        int default_height = 42;
        Map map = this.place.getStore().getMap();
        String heightGasPrice = map != null ? map.getGas_price() : null;
        // The default marker grows from 42 dp to 58 dp tall when the store has a non-empty gas
        // price, leaving room for the price label.
        int height = (int) DensityUtils.dpToPx(heightGasPrice != null && !heightGasPrice.isEmpty() ? 58 : 42, requireContext);
        Context requireContext2 = this.fragment.requireContext();
        Map selectedMap = this.place.getStore().getMap();
        String selectedGasPrice = selectedMap != null ? selectedMap.getGas_price() : null;
        // The selected marker grows the same way: 84 dp tall with a price, 68 dp without.
        int selected_height = (int) DensityUtils.dpToPx(selectedGasPrice != null && !selectedGasPrice.isEmpty() ? 84 : 68, requireContext2);

        ((ImageView) this.fragment.getDefaultIconBinding().thumbView).setVisibility((!this.place.getStore().getUser_favorite() && !this.place.getStore().getDefault_store()) ? View.INVISIBLE : View.VISIBLE);
        // The badge shows for favorites or the default store; when a store is both, the
        // default-store icon wins.
        RowBinding defaultIconBinding = this.fragment.getDefaultIconBinding();
        ((ImageView) defaultIconBinding.thumbView).setImageResource((this.place.getStore().getDefault_store() ? R.drawable.ic_map_location_default : R.drawable.ic_map_location_favorite));

        ((ImageView) this.fragment.getSelectedIconBinding().imageView).setVisibility(this.place.getStore().getUser_favorite() || this.place.getStore().getDefault_store() ? View.VISIBLE : View.INVISIBLE);
        // The selected layout gets the same badge rule and icon choice as the default layout.
        SpecialItemBinding selectedIconBinding = this.fragment.getSelectedIconBinding();
        ((ImageView) selectedIconBinding.imageView).setImageResource((this.place.getStore().getDefault_store() ? R.drawable.ic_map_location_default : R.drawable.ic_map_location_favorite));

        Map gasPriceMap = this.place.getStore().getMap();
        String gasPrice = (gasPriceMap != null) ? gasPriceMap.getGas_price() : null;
        if (gasPrice != null && !gasPrice.isEmpty()) {
            ((TextView) this.fragment.getDefaultIconBinding().primaryView).setVisibility(View.VISIBLE);

            // The price label shows at most five characters
            int length = gasPrice.length();
            // For example "1.23456" becomes "1.234", while "2.9" is kept whole; the same text goes
            // to both layouts.
            String substring = gasPrice.substring(0, length > 5 ? 5 : length);

            ((TextView) this.fragment.getDefaultIconBinding().primaryView).setText(substring);

            this.fragment.getSelectedIconBinding().titleText.setVisibility(View.VISIBLE);
            this.fragment.getSelectedIconBinding().titleText.setText(substring);

            // With a price only the two bottom corners of the thumbnail are squared off; the top
            // corners keep whatever the current shape model already has.
            RowBinding defaultIconBinding2 = this.fragment.getDefaultIconBinding();
            RowBinding defaultIconBinding3 = this.fragment.getDefaultIconBinding();
            ShapeAppearanceModel shapeAppearanceModel = ((ShapeableImageView) defaultIconBinding3.secondaryView).getShapeAppearanceModel();
            ShapeAppearanceModel.Builder shapeBuilder = shapeAppearanceModel.toBuilder();
            shapeBuilder.setBottomLeftCorner(CornerFamily.ROUNDED, 0f);
            shapeBuilder.setBottomRightCorner(CornerFamily.ROUNDED, 0f);
            ShapeAppearanceModel shapeAppearanceModel2 = shapeBuilder.build();
            ((ShapeableImageView) defaultIconBinding2.secondaryView).setShapeAppearanceModel(shapeAppearanceModel2);

            SpecialItemBinding selectedIconBinding2 = this.fragment.getSelectedIconBinding();
            SpecialItemBinding selectedIconBinding3 = this.fragment.getSelectedIconBinding();
            ShapeAppearanceModel shapeAppearanceModel3 = ((ShapeableImageView) selectedIconBinding3.root).getShapeAppearanceModel();
            ShapeAppearanceModel.Builder shapeBuilder2 = shapeAppearanceModel3.toBuilder();
            shapeBuilder2.setBottomLeftCorner(CornerFamily.ROUNDED, 0f);
            shapeBuilder2.setBottomRightCorner(CornerFamily.ROUNDED, 0f);
            ShapeAppearanceModel shapeAppearanceModel4 = shapeBuilder2.build();
            ((ShapeableImageView) selectedIconBinding2.root).setShapeAppearanceModel(shapeAppearanceModel4);
        } else {
            ((TextView) this.fragment.getDefaultIconBinding().primaryView).setVisibility(View.GONE);
            // GONE rather than INVISIBLE lets the layouts drop the label's space, matching the
            // shorter heights chosen above.
            this.fragment.getSelectedIconBinding().titleText.setVisibility(View.GONE);

            RowBinding defaultIconBinding2 = this.fragment.getDefaultIconBinding();
            RowBinding defaultIconBinding3 = this.fragment.getDefaultIconBinding();
            ShapeAppearanceModel shapeAppearanceModel = ((ShapeableImageView) defaultIconBinding3.secondaryView).getShapeAppearanceModel();
            ShapeAppearanceModel.Builder shapeBuilder = shapeAppearanceModel.toBuilder();

            // Without a price all four corners get the configured radius, which also restores
            // corners squared off by an earlier render that had a price.
            shapeBuilder.setAllCornerSizes(this.cornerRadius);
            ShapeAppearanceModel shapeAppearanceModel2 = shapeBuilder.build();
            ((ShapeableImageView) defaultIconBinding2.secondaryView).setShapeAppearanceModel(shapeAppearanceModel2);

            SpecialItemBinding selectedIconBinding2 = this.fragment.getSelectedIconBinding();
            SpecialItemBinding selectedIconBinding3 = this.fragment.getSelectedIconBinding();
            ShapeAppearanceModel shapeAppearanceModel3 = ((ShapeableImageView) selectedIconBinding3.root).getShapeAppearanceModel();
            ShapeAppearanceModel.Builder shapeBuilder2 = shapeAppearanceModel3.toBuilder();
            shapeBuilder2.setAllCornerSizes(this.cornerRadius);
            ShapeAppearanceModel shapeAppearanceModel4 = shapeBuilder2.build();
            ((ShapeableImageView) selectedIconBinding2.root).setShapeAppearanceModel(shapeAppearanceModel4);
        }

        // Render both marker layouts to bitmaps and keep them on the place
        ((ShapeableImageView) this.fragment.getDefaultIconBinding().secondaryView).setImageBitmap(bitmap);
        RowBinding defaultIconBinding4 = this.fragment.getDefaultIconBinding();
        ConstraintLayout defaultIconLayout = (ConstraintLayout) defaultIconBinding4.root;
        // The default marker's width comes from default_height, 42 dp, so a priced default marker
        // is 42 by 58 dp.
        int default_width = (int) DensityUtils.dpToPx(default_height, this.fragment.requireContext());
        // Rasterizing must come after every view update above, since the bitmap captures the
        // layout as it stands at this moment.
        Bitmap bitmap2 = BitmapUtils.createBitmapFromView(defaultIconLayout, default_width, height);
        this.place.setDefaultIcon(bitmap2);

        ((ShapeableImageView) this.fragment.getSelectedIconBinding().root).setImageBitmap(bitmap);
        SpecialItemBinding selectedIconBinding4 = this.fragment.getSelectedIconBinding();
        LinearLayout container = (LinearLayout) selectedIconBinding4.container;
        // The selected marker is 58 dp wide, so with a price it is 58 by 84 dp.
        int selected_width = (int) DensityUtils.dpToPx(58, this.fragment.requireContext());
        Bitmap bitmap3 = BitmapUtils.createBitmapFromView(container, selected_width, selected_height);
        this.place.setSelectedIcon(bitmap3);

        try {
            Marker iconCallback = this.callback;
            if (iconCallback != null) {
                // The marker gets the selected bitmap only when it equals the fragment's
                // previousIconCallback; any other marker gets the default bitmap.
                iconCallback.setIcon(ResultHelper.fromBitmap(iconCallback.equals(this.fragment.previousIconCallback) ? bitmap3 : bitmap2));
            }
            // The camera moves when asked to explicitly, or when fragment.selectedPlace is still
            // null and this place is the default store.
            if (this.markSelected || (this.fragment.selectedPlace == null && this.place.getStore().getDefault_store())) {
                this.fragment.moveCameraToStore(this.place, iconCallback);
            }
        }
        catch (IllegalArgumentException e) {
            // An IllegalArgumentException raised anywhere in the try block is caught here, so it
            // does not leave the Glide callback.
            com.bumptech.glide.load.data.l_2.n();
        }
    }
}
