/*
 * Binds the chats list to recycled conversation rows: getView inflates the row layout only when no
 * view is handed back for reuse, keeps a ConversationViewHolder in the row's tag, then fills the
 * sender name, the last message's body and time, and the unread count from the ChatGroup at that
 * position. A null chats list counts as empty, and every item must be a ChatGroup because getView
 * casts it.
 */
package app.chats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.view.ViewCompat;

import com.instabug.bug.R;

import java.util.ArrayList;

import app.chat.ChatGroup;
import app.chat.ChatMessage;
import t7.DateFormatter;

/**
 * As used by its callers: the chats list's rows (ChatsFragment hands it its chats list): the
 * sender, the last message, its time and the unread count, described by
 * ConversationAccessibilityDelegate.
 */
public final class ChatsAdapter extends BaseAdapter {
    public ArrayList chats;

    @Override
    public int getCount() {
        // The null check lets the list view ask for a count before chats is set; it then shows no
        // rows.
        return chats == null ? 0 : chats.size();
    }

    @Override
    public Object getItem(int position) {
        return chats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_conversation_list_item, parent, false);
            convertView.setTag(new ConversationViewHolder(convertView));
        }
        ConversationViewHolder holder = (ConversationViewHolder) convertView.getTag();
        ChatGroup chat = (ChatGroup) getItem(position);
        ChatMessage last = chat.lastMessage();
        if (holder.senderName != null) {
            holder.senderName.setText(chat.getName() != null ? chat.getName() : "");
        }
        if (holder.snippetView != null) {
            holder.snippetView.setText(last != null && last.body != null ? last.body : "");
        }
        if (holder.timeView != null && last != null) {
            holder.timeView.setText(DateFormatter.format(parent.getContext(), last.timestamp));
        }
        if (holder.unreadCountView != null) {
            int unread = chat.unreadCount();
            holder.unreadCountView.setText(String.valueOf(unread));
            // GONE rather than INVISIBLE means a row with no unread messages takes no space for
            // the badge.
            holder.unreadCountView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        }
        // A new delegate is set on every bind because a recycled row changes position, and an old
        // delegate would describe the chat it showed before.
        ViewCompat.setAccessibilityDelegate(convertView, new ConversationAccessibilityDelegate(this, position, convertView));
        return convertView;
    }
}
