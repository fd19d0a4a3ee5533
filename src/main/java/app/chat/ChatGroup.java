package app.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * As used by its callers: one chat (conversation) with the app's team, as the chats list
 * (app.chats.ChatsFragment) shows it: its id (the server's chat_number) and its messages, oldest
 * first. It is the chats cache's item (mc.c_2, kept by kc.a_2 under "chats_memory_cache").
 */
public final class ChatGroup extends mc.c_2 {
    public final String id;

    public ChatGroup(String id) {
        super(id);
        this.id = id;
    }

    /** The sender of the last message from the team, or null when the team hasn't written yet. */
    public String getName() {
        List<ChatMessage> all = getMessages();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).direction == MessageDirection.INBOUND && all.get(i).title != null) {
                return all.get(i).title;
            }
        }
        return null;
    }

    /** The messages, oldest first. */
    public List<ChatMessage> getMessages() {
        ArrayList<ChatMessage> list = new ArrayList<>(messages);
        Collections.sort(list, new MessageComparator(2));
        return list;
    }

    public ChatMessage lastMessage() {
        List<ChatMessage> all = getMessages();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public int unreadCount() {
        int count = 0;
        for (ChatMessage message : getMessages()) {
            if (message.direction == MessageDirection.INBOUND && !message.read) {
                count++;
            }
        }
        return count;
    }
}
