/*
 * Receives a loaded image and makes it the repeating background of the feed fragment's
 * swipe-refresh layout. The bitmap is wrapped in a BitmapDrawable built with the fragment's
 * resources and tiled in both directions, so a small pattern fills the whole area. The start,
 * failure and clear callbacks do nothing, so whatever background was set before stays in place.
 */
package app.discounts.ui;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.ToolbarScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import images.DrawableTarget;

public final class BackgroundTileTarget extends DrawableTarget {

    /**
     * Selects a branch in onResourceReady; kind 0 and every other value run the same steps.
     */
    public final int kind;
    public final DiscountFeedFragment fragment;

    public BackgroundTileTarget(DiscountFeedFragment discountsFragment, int i) {
        this.kind = i;
        this.fragment = discountsFragment;
    }

    public final void onLoadCleared(Drawable drawable) {
    }

    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {

        int i = this.kind;
        DiscountFeedFragment discountsFragment = this.fragment;

        switch (i) {
            case 0:
                // The loader must deliver a Bitmap here; any other resource type fails this cast
                // with ClassCastException.
                Bitmap bitmap = (Bitmap) obj;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(discountsFragment.getResources(), bitmap);
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                bitmapDrawable.setTileModeX(tileMode);
                bitmapDrawable.setTileModeY(tileMode);

                ToolbarScreenBinding toolbarScreenBinding = discountsFragment.binding;
                // The fragment's binding must be set by the time the image arrives; if it is null,
                // the Kotlin runtime throws UninitializedPropertyAccessException naming binding,
                // and the throw after it is never reached.
                if (toolbarScreenBinding != null) {
                    ((SwipeRefreshLayout) toolbarScreenBinding.captionView).setBackground(bitmapDrawable);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Bitmap bitmap2 = (Bitmap) obj;
                BitmapDrawable bitmapDrawable2 = new BitmapDrawable(discountsFragment.getResources(), bitmap2);
                Shader.TileMode tileMode2 = Shader.TileMode.REPEAT;
                bitmapDrawable2.setTileModeX(tileMode2);
                bitmapDrawable2.setTileModeY(tileMode2);

                ToolbarScreenBinding toolbarScreenBinding2 = discountsFragment.binding;
                if (toolbarScreenBinding2 != null) {
                    ((SwipeRefreshLayout) toolbarScreenBinding2.captionView).setBackground(bitmapDrawable2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
