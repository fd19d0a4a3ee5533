package runner;

import app.list2.LoadCallback;
import app.list2.PagedAdapter;

/**
 * One page request of a PagedAdapter, handed to its SelectionListener: which adapter asked,
 * whether a loading row was shown for it, and who to tell when the page has arrived.
 */
public final class ReloadTask {
    public final PagedAdapter adapter;
    public final boolean showLoading;
    public final LoadCallback loadCallback;

    public ReloadTask(PagedAdapter adapter, boolean showLoading, LoadCallback loadCallback) {
        this.adapter = adapter;
        this.showLoading = showLoading;
        this.loadCallback = loadCallback;
    }
}
