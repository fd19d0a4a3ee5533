/*
 * Image-load target that, once a store's bitmap arrives, renders it into two marker layouts and
 * saves the results on the store's data. The bitmap is placed in the row binding's image, and the
 * row root is rendered with BitmapUtils.fromView using 42 dp in pixels and size. That bitmap
 * becomes the marker's icon, when a marker was given, and the store's default icon. The same
 * source bitmap then goes into markerImageView, and the layout container, rendered with 58 dp and
 * targetSize, becomes the store's selected icon. An IllegalArgumentException in those later steps
 * is logged, and the remaining steps are skipped.
 */
package com.torlarel.app.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;
import app.ui.binding.RowBinding;
import app.ui.binding.SpecialItemBinding;
import com.bumptech.glide.load.data.l_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.model.StoreDirectory;
import util.DensityUtils;
import images.DrawableTarget;
import app.utils.BitmapUtils;
import tracking.AppTracker;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public final class StoreIconTarget extends DrawableTarget<Bitmap> {
    public final StoreMapFragment fragment;
    public final RowBinding binding;
    /**
     * Second size value passed to BitmapUtils.fromView for the row layout.
     */
    public final int size;
    public final Marker callback;
    public final StoreDirectory directory;
    public final ShapeableImageView markerImageView;
    public final SpecialItemBinding layoutBinding;
    /**
     * Second size value passed to BitmapUtils.fromView for the selected-icon layout.
     */
    public final int targetSize;

    public StoreIconTarget(StoreMapFragment mapFragment, RowBinding rowBinding, int i, Marker iconCallback, StoreDirectory storeDirectory, ShapeableImageView imageView, SpecialItemBinding specialItemBinding, int i2) {
        super();
        this.fragment = mapFragment;
        this.binding = rowBinding;
        this.size = i;
        this.callback = iconCallback;
        this.directory = storeDirectory;
        this.markerImageView = imageView;
        this.layoutBinding = specialItemBinding;
        this.targetSize = i2;
    }

    /**
     * Clearing the load leaves the views and the stored icons unchanged.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        final StoreDirectory storeDirectory = this.directory;
        RowBinding rowBinding = this.binding;
        ((ShapeableImageView) rowBinding.secondaryView).setImageBitmap(bitmap);
        Fragment fragmentBase = this.fragment;
        // requireContext throws IllegalStateException once the fragment is detached; the catch
        // below handles only IllegalArgumentException.
        int width = (int) DensityUtils.dpToPx(42, fragmentBase.requireContext());
        int size = this.size;
        Bitmap bitmap2 = BitmapUtils.fromView((ConstraintLayout) rowBinding.root, width, size);
        // If a step inside fails, the steps after it do not run. For example, a failed marker
        // update leaves the default and selected icons unset.
        try {
            final Marker iconCallback = this.callback;
            if (iconCallback != null) {
                iconCallback.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap2));
            }
            storeDirectory.getStoreData().setDefaultIcon(bitmap2);
            this.markerImageView.setImageBitmap(bitmap);
            storeDirectory.getStoreData().setSelectedIcon(BitmapUtils.fromView(
                    (LinearLayout) this.layoutBinding.container,
                    (int) DensityUtils.dpToPx(58, fragmentBase.requireContext()),
                    this.targetSize)
            );
        } catch (IllegalArgumentException e) {
            AppTracker.logger.getClass();
            l_2.q();
        }
    }
}
