package app.bridge;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ThumbnailItemBinding;
import e4.o0_2;

/**
 * Row holder for the filter list; the row root is the binding's titleView.
 */
public final class FilterItemViewHolder extends o0_2 {
    public final ThumbnailItemBinding binding;

    public FilterItemViewHolder(ThumbnailItemBinding thumbnailItemBinding) {
        super((ConstraintLayout) thumbnailItemBinding.titleView);
        this.binding = thumbnailItemBinding;
    }
}
