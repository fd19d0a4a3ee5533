/*
 * Tints a loaded drawable with the app's primary color and adds it to a shared StateListDrawable
 * under stateSets[0]. Both kinds run the same steps. It sets no view itself, so the drawable shows
 * only once something such as RadioStateTarget puts the StateListDrawable on a view.
 */
package app.discounts.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import app.core.AppRoutes;

import images.DrawableTarget;

public final class StateDrawableTarget extends DrawableTarget {
    public final int kind;
    public final StateListDrawable stateDrawable;
    public final int[][] stateSets;

    public StateDrawableTarget(StateListDrawable stateListDrawable, int[][] iArr, int i) {
        this.kind = i;
        this.stateDrawable = stateListDrawable;
        this.stateSets = iArr;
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
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                // parseColor throws IllegalArgumentException for an unparsable primaryColor, in
                // which case nothing is added.
                drawable.setTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                this.stateDrawable.addState(this.stateSets[0], drawable);
                break;
            default:
                Drawable drawable2 = (Drawable) obj;
                drawable2.setTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                this.stateDrawable.addState(this.stateSets[0], drawable2);
                break;
        }
    }
}
