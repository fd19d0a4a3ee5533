/*
 * Handles clicks on the replies notification's two buttons with one listener class, whose type
 * picks the action. Type 0 hides the notification. If a notification task exists and the REPLIES
 * feature is on, it then starts a chats intent built from the task's UploadService data and marks
 * the invocation inactive. Any other type clears the pending notification, dismisses the view and
 * resets the task.
 */
package app.replies;

import app.chat.ChatMessage;
import app.diagnostics2.TaskDispatcher;
import app.util.ChatIntents;
import app.util.ThemeUtils;
import app.wrapper.AppContextProvider;
import invocationstate.InvocationState;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

public final class ReplyClickListener implements View.OnClickListener {
    public final ViewRef owner;
    public final int type;

    public ReplyClickListener(ViewRef holder, int i) {
        this.type = i;
        this.owner = holder;
    }

    @Override
    public void onClick(View view) {

        switch (this.type) {
            case 0:
                // Hiding comes first, so the notification closes even when replies are off or no
                // task exists.
                this.owner.hide();
                TaskDispatcher notification = this.owner.notificationTask;
                if (notification != null && ThemeUtils.isFeatureEnabled("REPLIES")) {
                    Context context = AppContextProvider.getAppContext();
                    // A notificationType of 1 starts the intent from ChatIntents.a; any other
                    // value builds the intent from ChatIntents.b with the latest message's chat
                    // id.
                    if (((UploadService) notification.getSecondary()).notificationType == 1) {
                        if (context != null) {
                            Intent repliesIntent = ChatIntents.a(context);
                            context.startActivity(repliesIntent);
                        }
                    } else {
                        List<ChatMessage> messages = ((UploadService) notification.getSecondary()).messages;

                        // Takes the last message in the list, so this path needs a non-empty list;
                        // an empty one throws.
                        ChatMessage latestMessage = messages.get(messages.size() - 1);
                        if (context != null) {
                            Intent conversationIntent = ChatIntents.b(context, latestMessage.chatId);
                            conversationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(conversationIntent);
                        }
                    }
                    // The invocation is marked inactive only after the chats screen has been started.
                    InvocationState.getInstance().active = false;
                    return;
                }
                return;
            default:
                // Cleared before dismissing, so ReplyTask, which only shows a non-null
                // pendingNotification, cannot bring it back.
                this.owner.pendingNotification = null;
                this.owner.dismiss(true);
                TaskDispatcher task = this.owner.notificationTask;
                if (task != null) {
                    task.resetAndCleanup();
                    return;
                }
                return;
        }
    }
}
