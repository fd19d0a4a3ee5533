package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A snackbar shown at the bottom of a screen's RelativeLayout: b its context, c its
 * view, d its manager callback; a(size, drawable) scales an icon to size x size pixels.
 */
public final class Snackbar {
    public final ViewGroup parent;
    public final Context b;
    public final SnackbarLayout c;
    public final SnackbarCallback d;

    public Snackbar(RelativeLayout parent) {
        this.parent = parent;
        this.b = parent.getContext();
        this.c = new SnackbarLayout(b);
        this.d = new SnackbarCallback() {
            private final Runnable hide = () -> dismiss(0);

            @Override
            public void show() {
                if (c.getParent() == null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    Snackbar.this.parent.addView(c, params);
                }
                c.removeCallbacks(hide);
                c.postDelayed(hide, c.c);
            }

            @Override
            public void dismiss(int event) {
                if (c.getParent() != null) {
                    Snackbar.this.parent.removeView(c);
                }
            }
        };
    }

    public Drawable a(int size, Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        BitmapDrawable scaled = new BitmapDrawable(b.getResources(), bitmap);
        scaled.setBounds(0, 0, size, size);
        return scaled;
    }

    /** The view's static companion. */
    public static final companion.ViewCompanion e = new companion.ViewCompanion();

    /** Shows the snackbar (it hides itself after its duration). */
    public void d() {
        d.show();
    }
}
