/*
 * Adds a loaded drawable to a shared StateListDrawable under stateSets[1] and makes that
 * StateListDrawable the background of an option row's radio button. Kind 0 takes the button from a
 * RadioOptionViewHolder; any other kind takes it from a ContentOptionViewHolder. StateListDrawable
 * uses the first added state set that matches. When both sets match, the order in which this and
 * StateDrawableTarget (which adds under stateSets[0]) finish decides which image shows.
 */
package app.discounts.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.RadioButton;

import images.DrawableTarget;

import androidx.recyclerview.widget.RecyclerView;

public final class RadioStateTarget extends DrawableTarget {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final StateListDrawable stateDrawable;
    public final int[][] stateSets;

    public RadioStateTarget(StateListDrawable stateListDrawable, int[][] iArr, RecyclerView.ViewHolder feedViewHolderBase, int i) {
        this.kind = i;
        this.stateDrawable = stateListDrawable;
        this.stateSets = iArr;
        this.holder = feedViewHolderBase;
    }

    /**
     * Clear, failure and start are all ignored, so the button's background only changes once an
     * image has loaded.
     */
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
                this.stateDrawable.addState(this.stateSets[1], drawable);
                ((RadioButton) ((RadioOptionViewHolder) this.holder).binding.primaryView).setBackground(this.stateDrawable);
                break;
            default:
                Drawable drawable2 = (Drawable) obj;
                this.stateDrawable.addState(this.stateSets[1], drawable2);
                ((RadioButton) ((ContentOptionViewHolder) this.holder).binding.primaryView).setBackground(this.stateDrawable);
                break;
        }
    }
}
