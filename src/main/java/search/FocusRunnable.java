/*
 * Moves focus after a delay. It looks up the view by id in the fragment's current view tree and
 * records it as the fragment's focused view only if the focus request succeeds.
 */
package search;

import android.view.View;

import app.telemetry.ThreadSample;

/** Moves the focus of a SearchInputFragment to the tapped view (see ItemClickListener kind 1). */
public final class FocusRunnable implements Runnable {
    public final SearchInputFragment fragment;
    public final int viewId;
    public final View view;
    public final ThreadSample sample;

    public FocusRunnable(SearchInputFragment fragment, int viewId, View view, ThreadSample sample) {
        this.fragment = fragment;
        this.viewId = viewId;
        this.view = view;
        this.sample = sample;
    }

    @Override
    public void run() {
        View root = fragment.getView();
        View target = root != null ? root.findViewById(viewId) : null;
        // Falls back to the stored view when the fragment has no view or the id is not found.
        if (target == null) {
            target = view;
        }
        if (target != null && target.requestFocus()) {
            fragment.focusedView = target;
        }
    }
}
