/*
 * Acts as one of three callbacks chosen by type: type 1 adds a loaded page to a paged adapter,
 * type 2 writes a boolean preference, and any other type reads one with flag as the default. The
 * same object also serves as a Play Services continuation that retries a messaging service start
 * by binding when the start result was 402. target, listener and flag are untyped slots that each
 * path casts to its own meaning.
 */
package app.runner;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;
import java.util.List;

import app.list2.LoadCallback;
import app.list2.PagedAdapter;
import app.task2.ResultTask;
import executors.ImmediateExecutor;
import com.google.android.gms.common.util.PlatformVersion;
import settings.PrefsHolder;
import settings.PrefsHolder;

public final class ListCallback implements Continuation, ResultTask {

    public final Object target;

    public final Object listener;
    /**
     * Preference default or value, the deleteTop switch for page loads, or the extra argument
     * passed to the bind retry.
     */
    public final boolean flag;

    public final int type;

    public ListCallback(int type, Object target, Object listener, boolean flag) {
        this.type = type;
        this.target = target;
        this.listener = listener;
        this.flag = flag;
    }

    /**
     * Always type 1; deleteTop decides whether a trailing item with id -1 is removed before new
     * items are added.
     */
    public ListCallback(PagedAdapter pagedAdapter, boolean deleteTop, LoadCallback loadCallback) {
        this.type = 1;
        this.target = pagedAdapter;
        this.flag = deleteTop;
        this.listener = loadCallback;
    }

    public void onListReceived(List list) {
        PagedAdapter adapter = (PagedAdapter)this.target;

        // With deleteTop set, a last item whose id is -1 is removed from both items and itemIds,
        // keeping the two lists the same length.
        if (this.flag && adapter.getCount() > 0 && ((Integer) adapter.itemIds.get(adapter.getCount() - 1)).intValue() == -1) {
            int pos = adapter.getCount() - 1;
            if (pos >= 0 && pos < adapter.getCount()) {
                adapter.items.remove(pos);
                adapter.itemIds.remove(pos);
            }
        }

        // A null or empty page ends paging, and if the adapter is then empty the refresh listener
        // is asked to refresh.
        if (list == null || list.size() <= 0) {
            adapter.hasMore = false;

            if (adapter.getCount() == 0 && adapter.refreshListener != null) {
                adapter.refreshListener.onRefresh();
            }
        } else {
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                // Each item is inserted at index 0, so a page [a, b, c] ends up as c, b, a ahead
                // of the existing items.
                adapter.addItem(0, iterator.next());
            }

            adapter.hasMore = true;
        }
        adapter.notifyDataSetChanged();
        // loading is cleared only after the adapter is notified, and then the optional load
        // callback runs.
        adapter.loading = false;

        LoadCallback loadCallback = (LoadCallback) this.listener;
        if (loadCallback != null) {
            loadCallback.onLoaded();
        }
    }

    @Override
    public Object execute() {
        switch (type) {
            case 2:
                PrefsHolder editorWrapper = (PrefsHolder) this.target;
                // The edit is only staged in the editor; the holder is returned so calls can be
                // chained.
                editorWrapper.editor.putBoolean((String) this.listener, this.flag);
                return editorWrapper;
            default:
                PrefsHolder preferenceStore = (PrefsHolder) this.target;
                // flag is the default when the key is absent; the boolean is autoboxed for the
                // Object return.
                return preferenceStore.preferences.getBoolean((String) this.listener, this.flag);
        }
    }

    @Override
    public Object then(Task task) {
        // 402 is the code ActivityTask case 0 returns when a background service start throws
        // IllegalStateException; on API 26 and later that case is retried by binding and continued
        // on an ImmediateExecutor. Every other result passes through as the same task.
        if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
            return AudioClickListener.bind((Context) this.target, (Intent) this.listener, this.flag).continueWith(new ImmediateExecutor(0), new LogStore(0));
        }
        return task;
    }
}
