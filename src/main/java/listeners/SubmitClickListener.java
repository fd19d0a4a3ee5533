package listeners;

import android.app.Dialog;
import android.view.View;

import app.core.DialogCallback;
import app.core.DialogHelper;
import app.discounts.listener.FeedActionListener;
import app.remote.NotificationRegistrar;

import callbacks.Handle;

import com.torlarel.app.listItem.CommentItem;
import com.torlarel.app.listItem.DiscountCompactItem;
import com.torlarel.app.model.CommentData;
import com.torlarel.app.model.DiscountsFeedResponse;

/**
 * Click listener of the list items, chosen by kind:
 * 2: a CommentItem's delete action (owner, comment, callback run once deleted, registrar): asks
 *    for confirmation, then deletes the comment on the server.
 * 3: a DiscountCompactItem's Add toggle (owner, owner, feed item, feed listener): flips the item's
 *    saved state on the row and tells the feed listener.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public SubmitClickListener(Object owner, Object first, Object second, Object third, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 2: {
                CommentItem item = (CommentItem) this.owner;
                CommentData comment = (CommentData) this.first;
                Runnable onDeleted = (Runnable) this.second;
                NotificationRegistrar registrar = (NotificationRegistrar) this.third;
                DialogHelper.showConfirmDialog("Delete comment?", "This comment will be removed.", item.getContext(), new DialogCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        Dialog dialog = DialogHelper.createProgressDialog(item.getContext());
                        registrar.getRtService().deleteComment(comment.getId()).enqueue(new Handle(item, Handle.DELETE, dialog, onDeleted));
                    }
                });
                return;
            }
            case 3: {
                DiscountCompactItem row = (DiscountCompactItem) this.first;
                DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) this.second;
                FeedActionListener listener = (FeedActionListener) this.third;
                boolean saved = !item.discountData.settings.interactive_set;
                row.updateInteractiveState(item, saved);
                listener.onFeedItemSaved(item, saved);
                return;
            }
            default:
                throw new IllegalStateException("Unknown click kind " + this.kind);
        }
    }
}
