package com.instabug.chat;

import com.instabug.library.core.plugin.Plugin;

import java.util.ArrayList;

/**
 * The chats feature of the SDK (in-app messaging), enabled once it has the app context (its start
 * makes the chats' memory cache). While the
 * SDK holds chats and in-app messaging is on, it offers the prompt's chats option (kind -1: the
 * prompt shows it as an icon with the unread count), which opens the chats list (TypedDelegate.w).
 */
public class ChatPlugin extends Plugin {
    @Override
    public ArrayList getPromptOptions() {
        ArrayList options = new ArrayList();
        final android.content.Context context = getAppContext();
        if (context == null || !app.util.SdkFeatureChecks.y("IN_APP_MESSAGING") || app.config.SdkConfig.getItems().isEmpty()) {
            return options;
        }
        com.instabug.library.core.plugin.d_2 chats = new com.instabug.library.core.plugin.d_2();
        chats.a = -1;
        chats.b = app.util.LocalizedStrings.getStringOrDefault(app.wrapper.StringKey.CONVERSATIONS_LIST_TITLE, "Conversations");
        chats.d = 4;
        // Its own item id: the prompt invokes the option whose id was picked ("Request a feature" is 4).
        chats.g = 5;
        chats.e = app.config.SdkConfig.getUnreadCount();
        // The first commit's chats listener (app.core2.TypedDelegate.w): the prompt's container, then
        // the chats list while replies are on and there are chats.
        chats.f = source -> new app.core2.TypedDelegate(-1, context).w((android.net.Uri) source);
        options.add(chats);
        return options;
    }

    private boolean followsFeatures;

    /**
     * Starts with the app context; the chats' memory cache (kc.a_2) is made here, so screens can
     * subscribe to it. With each features fetch (the SDK's start) the chats sync in the background
     * while replies are on (app.chats.ChatsSync): new replies from the team show the notification.
     */
    @Override
    public void init(android.content.Context context) {
        super.init(context);
        kc.a_2.memory();
        if (!followsFeatures) {
            followsFeatures = true;
            app.notify.EventDispatcher.INSTANCE.register(event -> {
                android.content.Context appContext = getAppContext();
                if (event instanceof app.state.FeaturesFetchedState && appContext != null && app.clips.ui2.RepliesFeatureCheck.isRepliesEnabled()) {
                    app.chats.ChatsSync.sync(appContext);
                }
            });
        }
    }

    @Override
    public boolean isFeatureEnabled() {
        return isAppContextAvailable();
    }

    /** Starts the plugin with the app context (the SDK's plugin start step). */
    public static void d(ChatPlugin plugin, android.content.Context context) {
        plugin.init(context);
    }

    /**
     * New chat messages from the team arrived while no chat screen shows (app.chats.ChatsSync;
     * app.task.TaskRunnable kind 14): the replies notification tells of them (nothing while the SDK
     * has no context).
     */
    public static void c(android.content.Context context, java.util.List messages) {
        if (context == null || messages == null || messages.isEmpty()) {
            return;
        }
        app.replies.ViewRef.getInstance().onNewMessages(new ArrayList(messages));
    }
}
