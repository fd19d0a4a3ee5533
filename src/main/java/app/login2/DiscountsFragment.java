package app.login2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A prefetch task of a list (FileSortComparator kind 15): the list to prefetch in, whether it is
 * pinned (needed at once), its priority (scroll velocity) and the distance to the item.
 */
public class DiscountsFragment {

    public RecyclerView recyclerView;
    public boolean pinned;
    public int priority;
    public int distance;
}
