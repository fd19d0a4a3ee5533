package dialogs;

import com.torlarel.app.inbox.InboxViewModel;
import com.torlarel.app.inbox.models.Notification;

import app.concurrent2.IoExecutor;
import app.core.DialogCallback;
import inbox.InboxFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * As used by its caller (inbox.NotificationClickListener, the inbox row's delete): a callback of
 * the "delete message" dialog chosen by kind. Kind 17 (target the InboxFragment, item the
 * notification): confirming takes the notification out of the shown list and deletes it on the
 * server (DELETE users/me/push_notifications/{id}) off the main thread; cancelling keeps it.
 */
public final class FileAttachment implements DialogCallback {
    public final Object target;
    public final int kind;
    public final Object item;

    public FileAttachment(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        if (kind != 17) {
            return;
        }
        final Notification notification = (Notification) item;
        final InboxViewModel viewModel = ((InboxFragment) target).getViewModel();
        final String id = notification.getId();
        viewModel.items.remove(notification);
        viewModel.publish();
        if (id == null) {
            return;
        }
        IoExecutor.execute(() -> {
            try {
                app.async.RunBlockingHelper.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> viewModel.networkDataSource.service.deletePushNotification(id, continuation));
            } catch (RuntimeException e) {
                app.util.ErrorLogger.error("Inbox", "notification " + id + " couldn't be deleted: " + e.getMessage());
            }
        });
    }
}
