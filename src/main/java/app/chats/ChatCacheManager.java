package app.chats;

/**
 * The chats' on-disk caches (issues.cache and conversations.cache in the app's cache folder);
 * context is the app context they live under, null until known.
 */
public class ChatCacheManager {
    public Object context;

    public ChatCacheManager(Object context) {
        this.context = context;
    }
}
