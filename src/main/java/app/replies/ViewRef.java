package app.replies;

import java.lang.ref.WeakReference;

/** The replies (chats) entry view, held weakly; refresh() redraws it when it still exists. */
public final class ViewRef {
    public final WeakReference<android.view.View> viewRef;

    public ViewRef(android.view.View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void refresh() {
        android.view.View view = viewRef.get();
        if (view != null) {
            view.post(view::invalidate);
        }
    }
}
