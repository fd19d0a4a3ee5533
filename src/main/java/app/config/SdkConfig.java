package app.config;

import java.util.ArrayList;

import app.chat.ChatGroup;

/**
 * As used by its callers: the chats the SDK holds (the chats' memory cache, kc.a_2): getItems the
 * chats, getUnreadCount their messages from the team not read yet.
 */
public final class SdkConfig {
    private SdkConfig() {
    }

    public static ArrayList<ChatGroup> getItems() {
        ArrayList<ChatGroup> chats = new ArrayList<>();
        for (Object item : kc.a_2.memory().b()) {
            if (item instanceof ChatGroup) {
                chats.add((ChatGroup) item);
            }
        }
        return chats;
    }

    public static int getUnreadCount() {
        int count = 0;
        for (ChatGroup chat : getItems()) {
            count += chat.unreadCount();
        }
        return count;
    }
}
