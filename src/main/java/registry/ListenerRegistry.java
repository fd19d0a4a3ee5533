package registry;

import java.util.ArrayList;

/**
 * As used by its callers: the chat screens open now (app.chats.ChatsPresenter adds itself while
 * the chats list shows). New messages from the chats sync go to them (app.messaging.MessageListener);
 * with none open, they show as the replies notification instead.
 */
public final class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    public final ArrayList listeners = new ArrayList();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }
}
