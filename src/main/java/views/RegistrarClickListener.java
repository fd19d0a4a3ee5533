package views;

import android.app.Dialog;
import android.view.View;

import app.core.DialogHelper;
import app.remote.NotificationRegistrar;

import callbacks.Handle;

import com.torlarel.app.listItem.CommentItem;

/**
 * A CommentItem's action buttons: kind 0 reports the comment, 1 upvotes it, 2 downvotes it. The
 * request goes out through the registrar's service and its answer is handled by callbacks.Handle.
 */
public final class RegistrarClickListener implements View.OnClickListener {
    public final CommentItem item;
    public final NotificationRegistrar registrar;
    public final int kind;

    public RegistrarClickListener(CommentItem item, NotificationRegistrar registrar, int kind) {
        this.item = item;
        this.registrar = registrar;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // An already reported comment is not reported again.
                if (this.item.commentData == null || this.item.commentData.isReported()) {
                    return;
                }
                Dialog dialog = DialogHelper.createProgressDialog(this.item.getContext());
                this.registrar.getRtService().reportComment(this.item.commentData.getId(), 1).enqueue(new Handle(this.item, Handle.REPORT, dialog));
                return;
            }
            case 1:
                this.item.reportComment(1, this.registrar);
                return;
            case 2:
                this.item.reportComment(-1, this.registrar);
                return;
            default:
                throw new IllegalStateException("Unknown click kind " + this.kind);
        }
    }
}
