/*
 * Static wrappers that run Android resource, text-layout and layer-drawable calls from one place.
 */
package com.torlarel.app.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.LayerDrawable;
import android.text.StaticLayout;
import android.text.TextPaint;

public abstract class LayoutHelper {
    public static int getThemeColor(int colorRes, Resources.Theme theme, Resources resources) {
        // The colour is resolved against the given theme, so theme-dependent values in the colour
        // resource apply.
        return resources.getColor(colorRes, theme);
    }

    public static int getColorFromContext(Context context) {
        return context.getColor(2131099664);
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(int end, int width, TextPaint textPaint, CharSequence charSequence) {
        // Lays out characters from index 0 up to end, exclusive, so end must not exceed the
        // sequence length.
        return StaticLayout.Builder.obtain(charSequence, 0, end, textPaint, width);
    }

    public static void setLayerGravityCenter(LayerDrawable layerDrawable) {
        // Layer indices start at 0, so this changes only the drawable's second layer and needs at
        // least two layers.
        layerDrawable.setLayerGravity(1, 17);
    }

    public static void setLayerSize(LayerDrawable layerDrawable, int width, int height) {
        layerDrawable.setLayerSize(1, width, height);
    }

    public static void setLineSpacing(StaticLayout.Builder builder, float multiplier) {
        // The extra spacing is fixed at 0, so only the multiplier changes line height; for
        // example, 1.5f gives lines one and a half times their normal height.
        builder.setLineSpacing(0.0f, multiplier);
    }
}
