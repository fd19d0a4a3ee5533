package app.replies;

import java.util.ArrayList;
import java.util.List;

/**
 * The chats the chats list can open (app.core2.TypedDelegate.w, the prompt's chats option): those
 * the SDK holds (app.config.SdkConfig, the chats' memory cache).
 */
public final class ReplyStore {
    private ReplyStore() {
    }

    public static List pendingMessages() {
        return new ArrayList<>(app.config.SdkConfig.getItems());
    }
}
