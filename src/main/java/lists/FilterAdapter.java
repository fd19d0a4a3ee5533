package lists;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/**
 * Base of the diffing lists whose rows are FeedViewHolderBase holders: submitList diffs the new
 * items against the shown ones with the given callback.
 */
public abstract class FilterAdapter extends ListAdapter<Object, FeedViewHolderBase> {
    public FilterAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
