package lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base row holder of the feed-style lists (the inbox rows): a plain RecyclerView holder. */
public abstract class FeedViewHolderBase extends RecyclerView.ViewHolder {
    public FeedViewHolderBase(View itemView) {
        super(itemView);
    }
}
