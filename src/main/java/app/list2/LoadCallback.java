/*
 * One-method callback; PagedAdapter.reload hands it to the ReloadTask it queues.
 */
package app.list2;

public interface LoadCallback {
    void onLoaded();
}
