package app.replies;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.instabug.bug.R;
import com.instabug.library.ui.custom.CircularImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.chat.ChatMessage;
import app.concurrent2.IoExecutor;
import app.diagnostics2.TaskDispatcher;
import app.feedback.SessionTask;
import sessionstate.StateEntry;

/**
 * The replies notification (shrunk name): a banner over the
 * current activity telling of new messages from the team (sender, text), with reply (opens the chat,
 * ReplyClickListener 0) and dismiss (ReplyClickListener 1). onNewMessages prepares it
 * (pendingNotification: primary the text, secondary the sender, tertiary the avatar url;
 * notificationTask: a TaskDispatcher whose secondary is the UploadService and whose
 * resetAndCleanup, on dismiss, publishes the state entry) and ReplyTask shows it; while the
 * keyboard is open it waits (KeyboardVisibilityListener shows it once it closes), and with no
 * activity showing, until the next one resumes.
 */
public final class ViewRef {
    private static final ViewRef INSTANCE = new ViewRef();
    /** TaskDispatcher's mode for the notification's task (its resetAndCleanup publishes the entry). */
    static final int NOTIFICATION_TASK = 30;

    /** The banner's view while shown. */
    public Reference viewReference;
    public SessionTask pendingNotification;
    public TaskDispatcher notificationTask;
    public boolean isKeyboardOpen;
    public boolean hasPendingNotification;
    public boolean isShowing;
    private WeakReference<Activity> activityReference;

    /**
     * Told of each newly resumed activity (app.clicks.TaskRunner kind 4, app.wrapper.ActivityHolder):
     * a banner prepared while no activity showed is shown there (ReplyTask 1: while unread replies
     * wait and replies are on).
     */
    private ViewRef() {
        app.wrapper.ActivityHolder.getInstance().listeners.add(activity -> {
            if (hasPendingNotification && !isShowing) {
                IoExecutor.execute(new ReplyTask(this, 1));
            }
        });
    }

    public static ViewRef getInstance() {
        return INSTANCE;
    }

    /** New messages from the team (ChatPlugin.c): the banner tells of the latest one. */
    public void onNewMessages(List<ChatMessage> messages) {
        ChatMessage latest = messages.get(messages.size() - 1);
        SessionTask payload = new SessionTask();
        payload.primary = latest.body;
        payload.secondary = latest.title;
        payload.tertiary = latest.senderAvatarUrl;
        Set<String> chats = new HashSet<>();
        for (ChatMessage message : messages) {
            chats.add(message.chatId);
        }
        UploadService about = new UploadService(chats.size() > 1 ? 1 : 0, messages);
        pendingNotification = payload;
        notificationTask = new TaskDispatcher(about, NOTIFICATION_TASK, new StateEntry("replies_notification", "dismissed"));
        // It waits until shown (with no activity now, at the next resume).
        hasPendingNotification = true;
        IoExecutor.execute(new ReplyTask(this, 1));
    }

    /** Shows the banner on the activity (on its main thread); held back while the keyboard is open. */
    public void show(final WeakReference<Activity> activity, final SessionTask notification, final TaskDispatcher task) {
        final Activity host = activity.get();
        if (host == null) {
            return;
        }
        host.runOnUiThread(() -> {
            activityReference = activity;
            FrameLayout content = host.findViewById(android.R.id.content);
            if (content == null || host.isFinishing()) {
                return;
            }
            content.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, host));
            if (isKeyboardOpen) {
                hasPendingNotification = true;
                return;
            }
            removeView();
            View banner = LayoutInflater.from(host).inflate(R.layout.instabug_lyt_notification, content, false);
            viewReference = new WeakReference<>(banner);
            CircularImageView avatar = banner.findViewById(R.id.senderAvatarImageView);
            new NotificationViewUpdater(this, banner, avatar, notification).run();
            new NotificationViewUpdater(this, notification, avatar, banner).run();
            banner.findViewById(R.id.replyButton).setOnClickListener(new ReplyClickListener(this, 0));
            banner.findViewById(R.id.dismissButton).setOnClickListener(new ReplyClickListener(this, 1));
            content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
            isShowing = true;
            hasPendingNotification = false;
        });
    }

    /** The banner held back while the keyboard was open. */
    public void showPending() {
        if (activityReference != null && pendingNotification != null && notificationTask != null) {
            show(activityReference, pendingNotification, notificationTask);
        }
    }

    public void hide() {
        removeView();
        isShowing = false;
    }

    /** Closes the banner (animated or not: here it goes at once) and forgets what it told of. */
    public void dismiss(boolean animate) {
        hide();
        hasPendingNotification = false;
    }

    /**
     * The user changed or replies were turned off (app.clicks.SdkEventHandler kind 6): what the
     * banner tells of no longer applies, so it goes.
     */
    public void refresh() {
        dismiss(false);
        pendingNotification = null;
        notificationTask = null;
    }

    private void removeView() {
        View banner = viewReference == null ? null : (View) viewReference.get();
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        viewReference = null;
    }
}
