package app.discounts.ui;

import android.view.View;

import recycler.FeedViewHolderBase;

/**
 * Common base type that lets the adapters bind any holder with an untyped item.
 */
public abstract class BaseViewHolder extends FeedViewHolderBase {
    public abstract void bind(Object obj);

    public BaseViewHolder(View view) {
        super(view);
    }
}
