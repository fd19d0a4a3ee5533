/*
 * Looks up the sender name, avatar, time, unread count and snippet views of one conversation row
 * once, so the adapter can reuse them instead of searching the row again.
 */
package app.chats;

import android.view.View;
import android.widget.TextView;

import com.instabug.bug.R;
import com.instabug.library.ui.custom.CircularImageView;

public final class ConversationViewHolder {
    public final TextView senderName;
    public final CircularImageView senderAvatar;
    public final TextView timeView;
    public final TextView unreadCountView;
    public final TextView snippetView;

    /**
     * Any of these fields is null if the row layout lacks that id.
     */
    public ConversationViewHolder(View parent) {
        senderName = parent.findViewById(R.id.instabug_txt_message_sender);
        senderAvatar = parent.findViewById(R.id.instabug_message_sender_avatar);
        timeView = parent.findViewById(R.id.instabug_txt_message_time);
        unreadCountView = parent.findViewById(R.id.instabug_unread_messages_count);
        snippetView = parent.findViewById(R.id.instabug_txt_message_snippet);
    }
}
