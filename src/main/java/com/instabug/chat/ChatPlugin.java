package com.instabug.chat;

import com.instabug.library.core.plugin.Plugin;

import java.util.ArrayList;

/**
 * The chats feature of the SDK (in-app messaging); it offers no prompt options of its own and is
 * enabled once it has the app context.
 */
public class ChatPlugin extends Plugin {
    @Override
    public ArrayList getPromptOptions() {
        return new ArrayList();
    }

    @Override
    public boolean isFeatureEnabled() {
        return isAppContextAvailable();
    }

    /** Starts the plugin with the app context (the SDK's plugin start step). */
    public static void d(ChatPlugin plugin, android.content.Context context) {
        plugin.init(context);
    }

    /** Newly received chat messages, as posted on the SDK's core event stream. */
    public static final class NewMessages {
        public final java.util.List messages;

        public NewMessages(java.util.List messages) {
            this.messages = messages;
        }
    }

    /**
     * New chat messages arrived: they are posted on the core event stream, where the chat screens
     * and the replies notification pick them up (nothing is posted while the SDK has no context).
     */
    public static void c(android.content.Context context, java.util.List messages) {
        if (context == null || messages == null || messages.isEmpty()) {
            return;
        }
        app.util.V5_2.d(new NewMessages(new ArrayList(messages)));
    }
}
