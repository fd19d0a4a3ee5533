package inbox;

import kotlin.jvm.internal.Intrinsics;

import android.widget.FrameLayout;

import app.ui.binding.RowBinding;

import lists.FeedViewHolderBase;

import holders.HandlerHolder;

/**
 * Row holder that keeps the inflated binding and the handler passed into click listeners.
 */
public final class NotificationViewHolder extends FeedViewHolderBase {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public final RowBinding binding;
    public final HandlerHolder listener;

    public NotificationViewHolder(RowBinding binding, HandlerHolder listener) {
        super((FrameLayout) binding.root);
        // Fails early on a null listener so clicks never reach a missing handler.
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullExpressionValue(binding.root, "getRoot(...)");
        this.binding = binding;
        this.listener = listener;
    }
}
