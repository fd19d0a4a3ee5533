package com.torlarel.app.fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Fades the dialog backdrop as the bottom sheet slides.
 */
public final class FadeCallback extends com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback {
    public final ColorDrawable backgroundDrawable;
    public final StoreDetailFragment2 fragment;

    public FadeCallback(StoreDetailFragment2 storeDetailFragment2, ColorDrawable colorDrawable) {
        this.fragment = storeDetailFragment2;
        this.backgroundDrawable = colorDrawable;
    }

    @Override
    public final void onSlide(View view, float f) {
        StoreDetailFragment2 storeDetailFragment2 = this.fragment;
        if (storeDetailFragment2.isAdded()) {
            if (Float.valueOf(f).isNaN()) {
                this.backgroundDrawable.setAlpha(255);
            } else {
                // The slide offset ranges from -1 (hidden) to 1, so -1 gives alpha 0 and 0 gives
                // 255; values above 0 are capped at 255, and NaN is treated as fully opaque.
                this.backgroundDrawable.setAlpha(Math.min((int) ((f + 1.0f) * 255.0f), 255));
            }
        }
    }

    @Override
    public final void onStateChanged(View view, int i) {
    }
}
