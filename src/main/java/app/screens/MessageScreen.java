package app.screens;

import android.widget.TextView;

/** A screen showing one message, set on the main thread (app.task.TaskRunnable kind 4 is the bug form's e-mail). */
public final class MessageScreen {
    public TextView messageView;

    public MessageScreen(TextView messageView) {
        this.messageView = messageView;
    }

    public void showMessage(String message) {
        if (messageView != null) {
            messageView.post(() -> messageView.setText(message));
        }
    }
}
