package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the feed-style list adapters: records each holder's row type in viewType before the
 * subclass binds it.
 */
public abstract class FeedAdapterBase extends RecyclerView.Adapter<FeedViewHolderBase> {
    @Override
    public void onBindViewHolder(FeedViewHolderBase holder, int position, List<Object> payloads) {
        holder.viewType = holder.getItemViewType();
        onBindViewHolder(holder, position);
    }
}
