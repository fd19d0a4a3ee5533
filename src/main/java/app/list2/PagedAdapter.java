/*
 * Base list adapter that keeps items and integer ids in two parallel lists; a subclass decides how
 * to draw each position from its id. reload replaces both lists, optionally adds a loading
 * placeholder with id -1 and a null item, and hands a ReloadTask to the executor.
 */
package app.list2;

import android.widget.BaseAdapter;

import runner.ReloadTask;

import java.util.ArrayList;

public abstract class PagedAdapter extends BaseAdapter {
    public final SelectionListener executor;
    public RefreshListener refreshListener;
    public boolean hasMore = true;
    public boolean loading = false;
    /**
     * Kept parallel to itemIds: addItem appends to both, while getCount, and so the range checks,
     * read only itemIds.
     */
    public ArrayList items = new ArrayList();
    public ArrayList itemIds = new ArrayList();

    public PagedAdapter(SelectionListener executor) {
        this.executor = executor;
    }

    public final void addItem(int id, Object object) {
        this.items.add(object);
        this.itemIds.add(Integer.valueOf(id));
    }

    public final void reload(boolean showLoading, LoadCallback loadCallback) {
        // The lists are replaced rather than cleared, so anything still holding the old lists
        // keeps their old contents.
        this.items = new ArrayList();
        this.itemIds = new ArrayList();
        this.loading = false;
        this.hasMore = true;
        notifyDataSetChanged();
        synchronized (this) {
            if (!this.loading && this.hasMore) {
                this.loading = true;
                // The placeholder row is added and shown before the task is queued, so the list
                // displays progress first.
                if (showLoading) {
                    addItem(-1, null);
                    notifyDataSetChanged();
                }
                this.executor.onSelect(new ReloadTask(this, showLoading, loadCallback));
            }
        }
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        ArrayList arrayList = this.itemIds;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        if (position >= 0 && position < getCount()) {
            return this.items.get(position);
        }
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        if (position >= 0 && position < getCount()) {
            return ((Integer) this.itemIds.get(position)).intValue();
        }
        // Positions out of range get -2, which differs from the -1 loading id.
        return -2L;
    }
}
