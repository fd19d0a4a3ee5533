package app.screens;

import android.widget.TextView;

/** A screen showing one message; app.task.TaskRunnable kind 4 sets its text on the main thread. */
public final class MessageScreen {
    public TextView messageView;

    public MessageScreen(TextView messageView) {
        this.messageView = messageView;
    }

    public void showMessage(String message) {
        if (messageView != null) {
            messageView.post(new app.task.TaskRunnable(this, 4, message));
        }
    }
}
