package androidx.recyclerview.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Project class (not part of the RecyclerView library): the RecyclerView internals that
 * app.bridge.MultiplexHandler's adapter-update callbacks (findViewHolderAt, markRangeChanged,
 * offsetPositions, moveItemPositions) read and write. Those members are package-private in
 * RecyclerView, so this class sits in the library's package and forwards to them one by one.
 */
public final class RecyclerViewAccess {
    private RecyclerViewAccess() {
    }

    /** Children of the view, hidden ones included. */
    public static int childCount(RecyclerView recyclerView) {
        return recyclerView.mChildHelper.getUnfilteredChildCount();
    }

    public static View childAt(RecyclerView recyclerView, int index) {
        return recyclerView.mChildHelper.getUnfilteredChildAt(index);
    }

    /** The holder of a child view, or null. */
    public static RecyclerView.ViewHolder holderOf(View child) {
        return RecyclerView.getChildViewHolderInt(child);
    }

    public static RecyclerView.ViewHolder holderAt(RecyclerView recyclerView, int index) {
        return RecyclerView.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(index));
    }

    /** Whether the child is hidden (kept for an animation, not part of the layout). */
    public static boolean isHidden(RecyclerView recyclerView, View child) {
        return recyclerView.mChildHelper.mHiddenViews.contains(child);
    }

    public static int position(RecyclerView.ViewHolder holder) {
        return holder.mPosition;
    }

    public static int flags(RecyclerView.ViewHolder holder) {
        return holder.mFlags;
    }

    public static boolean isRemoved(RecyclerView.ViewHolder holder) {
        return holder.isRemoved();
    }

    public static boolean isInvalid(RecyclerView.ViewHolder holder) {
        return holder.isInvalid();
    }

    public static void addFlags(RecyclerView.ViewHolder holder, int flags) {
        holder.addFlags(flags);
    }

    public static void offsetPosition(RecyclerView.ViewHolder holder, int offset, boolean applyToPreLayout) {
        holder.offsetPosition(offset, applyToPreLayout);
    }

    /** The holder's pending change payloads; null until the first is queued. */
    public static List<Object> payloads(RecyclerView.ViewHolder holder) {
        return holder.mPayloads;
    }

    /** Gives the holder an empty payload list and its read-only view. */
    public static void createPayloads(RecyclerView.ViewHolder holder) {
        holder.mPayloads = new ArrayList<>();
        holder.mUnmodifiedPayloads = Collections.unmodifiableList(holder.mPayloads);
    }

    /** The child's decoration insets must be measured again. */
    public static void setInsetsDirty(View child) {
        ((RecyclerView.LayoutParams) child.getLayoutParams()).mInsetsDirty = true;
    }

    public static RecyclerView.Recycler recycler(RecyclerView recyclerView) {
        return recyclerView.mRecycler;
    }

    /** The recycler's cache of detached holders that keep their position. */
    public static ArrayList<RecyclerView.ViewHolder> cachedViews(RecyclerView.Recycler recycler) {
        return recycler.mCachedViews;
    }

    /** Moves a cached holder to the recycled pool. */
    public static void recycleCachedViewAt(RecyclerView.Recycler recycler, int index) {
        recycler.recycleCachedViewAt(index);
    }

    public static void setItemsChanged(RecyclerView recyclerView) {
        recyclerView.mItemsChanged = true;
    }

    public static void setItemsAddedOrRemoved(RecyclerView recyclerView) {
        recyclerView.mItemsAddedOrRemoved = true;
    }

    public static void setStructureChanged(RecyclerView recyclerView) {
        recyclerView.mState.mStructureChanged = true;
    }
}
