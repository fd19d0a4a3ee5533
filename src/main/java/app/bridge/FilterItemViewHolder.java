/*
 * View holder that keeps a thumbnail item binding for the adapter, using the binding's titleView,
 * cast to ConstraintLayout, as the item's root view.
 */
package app.bridge;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ThumbnailItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FilterItemViewHolder extends RecyclerView.ViewHolder {
    public final ThumbnailItemBinding binding;

    public FilterItemViewHolder(ThumbnailItemBinding thumbnailItemBinding) {
        super((ConstraintLayout) thumbnailItemBinding.titleView);
        this.binding = thumbnailItemBinding;
    }
}
