package inbox;

import app.core.DialogHelper;
import app.core.Priority;
import kotlin.jvm.internal.Intrinsics;
import app.async.RunBlockingHelper;
import dialogs.FileAttachment;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelKt;

import app.core2.TaskCallback;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.inbox.InboxViewModel;
import com.torlarel.app.inbox.models.Notification;
import com.torlarel.app.model.Feature;

import holders.HandlerHolder;

/**
 * Click handler for one notification row; kind 0 handles the thumb icon and any other value
 * handles the whole row.
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final int kind;
    public final NotificationViewHolder viewHolder;
    public final Notification notification;

    public NotificationClickListener(NotificationViewHolder viewHolder, Notification notification, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {

        // The same class serves both targets so the adapter can bind two listeners without two
        // classes; the kind passed at bind time picks the branch.
        switch (kind) {

            // ========================
            // CASE 0 → Thumb click
            // ========================
            case 0: {
                NotificationViewHolder holder = viewHolder;
                Notification item = notification;
                HandlerHolder handlerHolder = holder.listener;
                handlerHolder.getClass();
                // The cast assumes the holder's target is an InboxFragment; any other target
                // throws ClassCastException here.
                InboxFragment fragment = (InboxFragment) handlerHolder.target;
                // The dialog gets the fragment context, which is null while the fragment is
                // detached.
                DialogHelper.showDeleteMessagesDialog(
                        false,
                        fragment.getContext(),
                        new FileAttachment(fragment, 17, item)
                );
                return;
            }

            // ========================
            // DEFAULT → Row click
            // ========================
            default: {
                NotificationViewHolder holder = viewHolder;
                Notification item = notification;

                ((ImageView) holder.binding.switchView).setVisibility(View.INVISIBLE);
                item.setRead(Boolean.TRUE);

                HandlerHolder handlerHolder = holder.listener;
                handlerHolder.getClass();
                InboxFragment fragment = (InboxFragment) handlerHolder.target;

                TaskCallback activityRef = fragment.activityRef;
                // Navigation is skipped when there is no activity reference or the notification
                // has no route type, but the read call still runs.
                if (activityRef != null && item.getRouteType() != null) {
                    Feature feature = new Feature(item);
                    Priority priority = Priority.SECONDARY;
                    Object context = activityRef.delegate;
                    ((NavigationBaseActivity) context).openFeature(feature, priority);
                }

                InboxViewModel viewModel = fragment.getViewModel();
                String notificationId = item.getId();
                // The id must be non-null; a null id throws here, before any coroutine is
                // launched.
                Intrinsics.checkNotNullParameter(notificationId, "id");

                // The launch runs in the view model's scope, so the read call is cancelled if the
                // view model is cleared.
                RunBlockingHelper.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        null,
                        null,
                        new StoreAdapter(viewModel, notificationId, null),
                        3
                );

                return;
            }
        }
    }
}
