/*
 * RecyclerView holder base: each subclass fills its item view from the object passed to bind.
 */
package app.discounts.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(Object obj);

    public BaseViewHolder(View view) {
        super(view);
    }
}
