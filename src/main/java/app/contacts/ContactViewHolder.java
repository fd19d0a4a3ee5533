/*
 * RecyclerView row holder for a contact that keeps the row's view binding and the selection
 * listener.
 */
package app.contacts;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ThumbnailItemBinding;
import listeners.ContactSelectionListener;

import kotlin.jvm.internal.Intrinsics;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final ThumbnailItemBinding binding;
    public final ContactSelectionListener listener;

    public ContactViewHolder(ThumbnailItemBinding binding, ContactSelectionListener contactSelectionListener) {
        // super must be called first, so rootOf runs as its argument to check that the listener
        // and root view are not null before the holder is built.
        super(rootOf(binding, contactSelectionListener));
        this.binding = binding;
        this.listener = contactSelectionListener;
    }

    private static LinearLayout rootOf(ThumbnailItemBinding thumbnailItemBinding, ContactSelectionListener contactSelectionListener) {
        Intrinsics.checkNotNullParameter(contactSelectionListener, "listener");
        // The binding's titleView field holds the root LinearLayout of the row, which becomes the
        // holder's itemView.
        LinearLayout RootLinearLayout = (LinearLayout)thumbnailItemBinding.titleView;
        Intrinsics.checkNotNullExpressionValue(RootLinearLayout, "getRoot(...)");
        return RootLinearLayout;
    }
}
