/*
 * Holds a consent row's root view and six lazily resolved child views. Each child is built by
 * LazyFactory from a helper given this holder, so no lookup happens until the adapter first calls
 * getValue during binding.
 */
package bugreport.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import instabug.util.SafeLazy;

import app.util.LazyFactory;

public final class ConsentViewHolder extends RecyclerView.ViewHolder {

    public final View view;
    public final SafeLazy checkBox;
    public final SafeLazy checkBoxTextView;
    public final SafeLazy requiredTextView;
    public final SafeLazy requiredContainer;
    public final SafeLazy requiredImage;
    public final SafeLazy clickableContainer;

    /**
     * Only the lazy wrappers are created here; the root view is kept so the adapter can read its
     * context.
     */
    public ConsentViewHolder(View view) {
        super(view);
        this.view = view;
        this.checkBox = LazyFactory.create(new DataLoadCoroutine(this));
        this.requiredContainer = LazyFactory.create(new StoreLocatorLambda(this));
        this.requiredImage = LazyFactory.create(new ObserverWrapper(this));
        this.checkBoxTextView = LazyFactory.create(new TabSelectedListener(this));
        this.clickableContainer = LazyFactory.create(new DiscountsFragment(this));
        this.requiredTextView = LazyFactory.create(new StoreMapFragment(this));
    }
}
