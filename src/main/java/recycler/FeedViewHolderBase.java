package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of the feed-style lists; viewType is the row type it was last bound as.
 */
public class FeedViewHolderBase extends RecyclerView.ViewHolder {
    public int viewType;

    public FeedViewHolderBase(View itemView) {
        super(itemView);
    }
}
