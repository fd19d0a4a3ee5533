package com.instabug.library.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Zoomable image of the SDK's attachment preview: double tap zooms between the minimum scale E
 * and the zoom scale b around the tapped point.
 */
public class ScaleImageView extends ImageView {
    public final Matrix imageMatrix = new Matrix();
    public final float[] values = new float[9];
    public float E = 1.0f;
    public float b = 3.0f;

    public ScaleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public float getScale() {
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Scales by factor around (x, y). */
    public void c(int x, float factor, int y) {
        imageMatrix.postScale(factor, factor, x, y);
    }

    /** Applies the matrix to the image. */
    public void a() {
        setImageMatrix(imageMatrix);
        invalidate();
    }
}
