/*
 * Runnable that either shows the shared ViewRef's pending notification in the current activity
 * (type 0) or, for any other type, queues a type-0 task on IoExecutor when there are unread
 * messages and replies are enabled.
 */
package app.replies;

import app.chat.sync.ActivityTracker;
import app.clips.ui2.RepliesFeatureCheck;
import app.concurrent2.IoExecutor;
import app.config.SdkConfig;

import java.lang.ref.WeakReference;

public final class ReplyTask implements Runnable {
    public final ViewRef owner;
    public final int type;

    public ReplyTask(ViewRef holder, int i) {
        this.type = i;
        this.owner = holder;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                // All three must be non-null; otherwise nothing is shown and the pending
                // notification waits for a later run.
                if (this.owner.pendingNotification != null && this.owner.notificationTask != null && ActivityTracker.instance.getCurrentActivity() != null) {
                    this.owner.show(new WeakReference<>(ActivityTracker.instance.getCurrentActivity()), this.owner.pendingNotification, this.owner.notificationTask);
                    return;
                }
                return;
            default:
                // An unread count of zero or below skips scheduling entirely.
                if (SdkConfig.getUnreadCount() > 0 && RepliesFeatureCheck.isRepliesEnabled()) {
                    IoExecutor.execute(new ReplyTask(this.owner, 0));
                    return;
                }
                return;
        }
    }
}
